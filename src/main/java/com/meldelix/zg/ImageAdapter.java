/*
 * Feeds a ViewPager one page per list entry. Each page is inflated from paper_item and filled
 * asynchronously by the shared ImageLoader from the entry's "image" URI. A progress bar shows
 * while that load runs. The inflated view is the page's key object, and saveState returns null, so
 * no page state is kept.
 */
package com.meldelix.zg;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.HashMap;
import java.util.List;

public class ImageAdapter extends PagerAdapter {
	
	private LayoutInflater inflater;
	private List<HashMap<String, String>> list;
	private Context mContext;
	private int mFlag = 0;
	
	/**
	 * Shows a placeholder while loading and an error image for an empty URI or a failed load.
	 * RGB_565 uses two bytes per pixel, and results are cached in memory and on disk.
	 */
	private DisplayImageOptions options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.loadding_banner)
			.showImageForEmptyUri(R.drawable.loadding_banner_error)
			.showImageOnFail(R.drawable.loadding_banner_error).resetViewBeforeLoading(true)
			.imageScaleType(ImageScaleType.EXACTLY)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.considerExifParams(true).cacheInMemory(true).cacheOnDisk(true).build();

	public ImageAdapter(Context context, List<HashMap<String, String>> items, int flag) {
		inflater = LayoutInflater.from(context);
		this.list = items;
		this.mContext = context;
		this.mFlag = flag;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		// A null or empty list yields zero pages.
		int size = 0;
		if (list!=null&&list.size() > 0) {
			size = list.size();
		}
		return size;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The view returned by instantiateItem is its own key, so identity is enough.
		return view.equals(object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		View imageLayout = inflater.inflate(R.layout.paper_item, container, false);
		assert imageLayout != null;
		final ImageView imageView = imageLayout.findViewById(R.id.item_img);
		final ProgressBar progressBar = imageLayout.findViewById(R.id.item_loading);
		ImageLoader.getInstance().displayImage(list.get(position).get("image"),
				imageView, options, new SimpleImageLoadingListener() {
					@Override
					public void onLoadingStarted(String imageUri, View view) {
						// The progress bar is hidden again only by the failure and completion
						// callbacks below.
						progressBar.setVisibility(View.VISIBLE);
					}

					@Override
					public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
						progressBar.setVisibility(View.GONE);
					}

					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
						progressBar.setVisibility(View.GONE);
					}
				});

		container.addView(imageLayout, 0);
		return imageLayout;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		// Returning null tells the pager that nothing is saved, which matches the empty
		// restoreState.
		return null;
	}

}
