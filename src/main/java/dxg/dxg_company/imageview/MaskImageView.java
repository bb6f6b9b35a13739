/*
 * ImageView that keeps a default drawable, taken from android:src or from SetSrc, alongside public
 * fields for a loaded bitmap. mIsDefault records whether the default drawable is showing. When it
 * is false, onDraw draws nothing until mBitmap is present and not recycled, and Restore switches
 * back to the default. GetWidth and GetHeight return a target size for loading an image.
 */
package dxg.dxg_company.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.HashSet;

public class MaskImageView extends ImageView{
	public int mMaxWidth;
	public int mMaxHeight;
	public int mSrc;
	public String mUrl = "";
	// 适配器是否在滚动
	public boolean mIsScrolling = false;
	public boolean mIsDefault = true;
	public Bitmap mBitmap;
	public Bitmap mSrcBitmap;
	public boolean mIsCompress = true;	// 是否需要默认压缩一次
	
	public MaskImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// getAttributeResourceValue returns 0 when the attribute is missing or is not a resource
		// reference, so the mSrc > 0 test only loads a real resource.
		mSrc = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", 0);
		mMaxWidth = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "mMaxWidth", 0);
		mMaxHeight = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "mMaxHeight", 0);
		if (mSrc > 0) {
			// 耗内存，且可以放到IO线程
			mDrawable = getResources().getDrawable(mSrc);
		}
		setDrawingCacheEnabled(false);
	}
	
	public MaskImageView(Context context) {
		super(context);
		setDrawingCacheEnabled(false);
	}
	
	public MaskImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mSrc = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", 0);
		mMaxWidth = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "mMaxWidth", 0);
		mMaxHeight = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "mMaxHeight", 0);
		if (mSrc > 0) {
			// 耗内存，且可以放到IO线程
			mDrawable = getResources().getDrawable(mSrc);
		}
		setDrawingCacheEnabled(false);
	}
	
	/**
	 * 设置非空图源
	 */
	public void SetSrc(int src) {
		mSrc = src;
		if (mSrc > 0) {
			// 耗内存，且可以放到IO线程
			mUrl = "";
			// mUrl is cleared so that the view holds no network address while it shows the default
			// image.
			mDrawable = getResources().getDrawable(mSrc);
			mIsDefault = true;
			setImageDrawable(mDrawable);
		}
	}
	
	public void SetIsDefault(boolean val) {
		mIsDefault = val;
	}

	public Drawable mDrawable;
	
	public int GetWidth() {
		int w = 0;
		ViewGroup.LayoutParams lp = getLayoutParams();
		// Examples: a layout width of 200 before layout gives getWidth() 0, then 200. MATCH_PARENT
		// (-1) before layout gives -1, then mMaxWidth. WRAP_CONTENT skips the measured width and
		// falls to mMaxWidth.
		if (lp != null && lp.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
			w = getWidth();
		}
		if (w <= 0 && lp != null) {
			w = lp.width;
		}

		if (w <= 0) {
			w = mMaxWidth;
		}

		return w;
	}
	
	public int GetHeight() {
		int h = 0;
		ViewGroup.LayoutParams lp = getLayoutParams();
		if (lp != null && lp.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
			h = getHeight();
		}
		if (h <= 0 && lp != null) {
			h = lp.height;
		}

		if (h <= 0) {
			h = mMaxHeight;
		}
		
		return h;
	}
	
	/**
	 * 恢复为非网络图片的状态，用于回收之后恢复
	 */
	public void Restore() {
		// Only acts while a non-default image is shown, so repeated calls do not reset the
		// drawable.
		if (mIsDefault == false) {
			mIsDefault = true;
			setImageDrawable(mDrawable);
		}
	}
	
	/**
	 * 设置是否需要进行默认压缩
	 */
	public void SetIsCompress(boolean isCompress) {
		mIsCompress = isCompress;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (!mIsDefault) {
			// Returning early leaves the view blank instead of letting super.onDraw draw a
			// recycled bitmap.
			if (mBitmap == null || mBitmap.isRecycled()) {
				return;
			}
		}
		// Exceptions raised by the normal draw are printed and swallowed, so a failed frame does
		// not crash the app.
		try {
			super.onDraw(canvas);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public HashSet<Bitmap> mRecycleBitmapHashSet = new HashSet<Bitmap>();
	// 回收标记
	public boolean mRecyclable = false;
}
