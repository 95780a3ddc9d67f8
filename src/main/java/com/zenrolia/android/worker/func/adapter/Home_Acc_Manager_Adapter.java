/*
 * Runs an endless banner carousel. getCount reports Integer.MAX_VALUE, and instantiateItem maps
 * each page onto the image list by modulo. Each page is a stretched ImageView filled through the
 * shared image loader and added to the container, and destroyItem removes that same view. The view
 * is also the page's key, so isViewFromObject compares by identity.
 */
package com.zenrolia.android.worker.func.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenrolia.android.worker.func.data.CnnManagerImg;

import java.util.ArrayList;

/**
 * 首页轮播图。页数不设上限，第 p 页显示 list.get(p % size)，点击打开该图的链接。
 */
public class Home_Acc_Manager_Adapter extends PagerAdapter {

	private Context context;
	private ArrayList<CnnManagerImg> list;
	private ImageLoader loader;

	public Home_Acc_Manager_Adapter(Context context, ArrayList<CnnManagerImg> list, ImageLoader loader) {
		this.context = context;
		this.list = list;
		this.loader = loader;
	}

	@Override
	public int getCount() {
		// Pages never run out in practice because the list is cycled: with 3 images, pages 0, 3
		// and 6 all show image 0.
		return Integer.MAX_VALUE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The list must hold at least one image, because its size is the divisor here.
		final CnnManagerImg img = list.get(position % list.size());
		ImageView iv = new ImageView(context);
		iv.setScaleType(ImageView.ScaleType.FIT_XY);
		loader.displayImage(img.getSrc_android(), iv);
		iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(img.getLink()));
				// The adapter holds only a Context, which may not be an Activity, and starting an
				// activity from a non-Activity context needs this flag.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		});
		container.addView(iv);
		return iv;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The object passed back is the ImageView that instantiateItem returned, so the cast
		// always holds.
		container.removeView((View) object);
	}
}
