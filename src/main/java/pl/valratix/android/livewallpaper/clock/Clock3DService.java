/*
 * Live wallpaper service whose engine drives a GLSurfaceView that is never added to a window. The
 * view's getHolder is redirected to the engine's surface. The engine forwards the surface created,
 * changed and destroyed callbacks to the view by hand, and pauses and resumes its GL thread with
 * the wallpaper's visibility. A touch-up event turns the swipe since the last touch-down into a
 * call to ClockRenderer.setMove.
 */
package pl.valratix.android.livewallpaper.clock;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

public class Clock3DService extends WallpaperService
{
	public Engine onCreateEngine()
	{
		return new GLEnginee(this);
	}

	/** A GL view whose GL thread the engine stops itself, as the view is never in a window. */
	static class DetachableGLSurfaceView extends GLSurfaceView
	{
		DetachableGLSurfaceView(Context context)
		{
			super(context);
		}

		public void onDestroy()
		{
			// Detaching from the window is what stops a GLSurfaceView's GL thread, so this is
			// called when the engine is destroyed.
			super.onDetachedFromWindow();
		}
	}

	public class GLEnginee extends Engine
	{
		private DetachableGLSurfaceView mGLSurfaceView;
		long startTS = 0;
		long endTS = 0;
		float startX = 0;
		float endX = 0;
		float startY = 0;
		float endY = 0;
		private ClockRenderer clockRenderer;
		private Context context;
		SurfaceHolder myHolder;

		public GLEnginee(Context context)
		{
			super();
			this.context = context;
			super.setTouchEventsEnabled(true);
		}

		@Override
		public void onTouchEvent(MotionEvent event)
		{
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
				startX = event.getX();
				startY = event.getY();
				startTS = System.currentTimeMillis();
			}
			if (event.getAction() == MotionEvent.ACTION_UP)
			{
				endX = event.getX();
				endY = event.getY();
				endTS = System.currentTimeMillis();

				if (clockRenderer != null)
				{
					// Deltas are start minus end, so a swipe leftwards gives a positive x. The
					// time delta is zero or negative.
					clockRenderer.setMove(startX - endX, startY - endY,
							startTS - endTS);
				}
			}
		}

		@Override
		public void onVisibilityChanged(boolean visible)
		{
			super.onVisibilityChanged(visible);

			if (null != mGLSurfaceView)
			{
				if (visible)
				{
					mGLSurfaceView.onResume();
				}
				else
				{
					mGLSurfaceView.onPause();
				}
			}
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format,
				int width, int height)
		{
			if (null != mGLSurfaceView)
			{
				mGLSurfaceView.surfaceChanged(holder, format, width, height);
			}
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder)
		{
			if (null != mGLSurfaceView)
			{
				mGLSurfaceView.surfaceDestroyed(holder);
			}
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder)
		{
			super.onSurfaceCreated(holder);

			myHolder = holder;

			// The view and renderer are built once, on the first surface; later surfaces reuse
			// them and only get surfaceCreated. The first pause or resume follows the current
			// visibility, since onVisibilityChanged may have run before the view existed.
			if (null == mGLSurfaceView)
			{
				// GL view drawing into the wallpaper's surface
				mGLSurfaceView = new DetachableGLSurfaceView(context)
				{
					@Override
					public SurfaceHolder getHolder()
					{
						return GLEnginee.this.getSurfaceHolder();
					}
				};

				clockRenderer = new ClockRenderer(context);

				mGLSurfaceView.setRenderer(clockRenderer);

				if (!isVisible())
				{
					mGLSurfaceView.onPause();
				}
				else
				{
					mGLSurfaceView.onResume();
				}
			}

			mGLSurfaceView.surfaceCreated(holder);
		}

		@Override
		public void onDestroy()
		{
			super.onDestroy();

			if (null != mGLSurfaceView)
			{
				mGLSurfaceView.onDestroy();
			}
		}
		
		public Context getContext()
		{
			return context;
		}
	}


}
