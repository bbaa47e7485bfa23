/*
 * Turns touches on an ImageView into a shared Matrix. One finger drags the image, and two fingers
 * more than 10 px apart scale it about their midpoint and rotate it about the view centre. Each
 * move starts again from savedMatrix, which is copied at touch down, so moves replace earlier
 * moves instead of compounding them. After every event the same matrix is set on the touched view
 * and on SecondActivity.overlayImage. The overlay is shown while fingers are down and hidden when
 * any finger lifts.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class ImageTouchListener implements View.OnTouchListener 
{
	/**
	 * Both matrices are static, so every ImageTouchListener instance shares one transform.
	 */
	public static Matrix matrix = new Matrix();
	public static Matrix savedMatrix = new Matrix();
	
	/**
	 * 0 is idle, 1 is a one-finger drag and 2 is a two-finger scale and rotate.
	 */
	int touchMode = 0;
	PointF startPoint = new PointF();
	PointF midPoint = new PointF();
	/**
	 * Finger distance at the second touch down. The scale factor is the current distance divided
	 * by this.
	 */
	float startDistance = 1f;
	float[] pointerCoords=null;
	float startRotation=0;
	float currentRotation=0;	
	private Context context;
	
	public ImageTouchListener(Context ctx) 
	{
		this.context = ctx;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{	
		try
		{
			ImageView view = (ImageView) v;
			logEvent(event);
			// Masking strips the pointer index bits, so POINTER_DOWN and POINTER_UP match
			// whichever finger caused them.
			switch (event.getAction() & MotionEvent.ACTION_MASK) 
			{
				case MotionEvent.ACTION_DOWN:
					savedMatrix.set(matrix);
					startPoint.set(event.getX(), event.getY());
					touchMode = 1;
					SecondActivity.overlayImage.setVisibility(View.VISIBLE);
					break;
							
				case MotionEvent.ACTION_POINTER_DOWN:
					startDistance = spacing(event);
					// Under 10 px the mode is left as it was, which is 1 after a normal DOWN, so
					// fingers that close together keep dragging.
					if (startDistance > 10f) 
					{ 
						savedMatrix.set(matrix);
						computeMidpoint(midPoint, event);
						touchMode = 2;
					}
					pointerCoords=new float[4];
					pointerCoords[0]=event.getX(0);
					pointerCoords[1]=event.getX(1);
					pointerCoords[2]=event.getY(0);
					pointerCoords[3]=event.getY(1);
					// Angle of the line from finger 1 to finger 0, in degrees from atan2, between
					// -180 and 180.
					startRotation=angleOf(event);
					
					SecondActivity.overlayImage.setVisibility(View.VISIBLE);
					break;
							
				case MotionEvent.ACTION_UP:
				// Lifting any one finger ends the gesture. Moves then do nothing until the next
				// DOWN or POINTER_DOWN.
				case MotionEvent.ACTION_POINTER_UP:
					pointerCoords=null;
					touchMode = 0;
					SecondActivity.overlayImage.setVisibility(View.GONE);
					break;
						
				case MotionEvent.ACTION_MOVE:
					if (touchMode == 1) 
					{ 
						matrix.set(savedMatrix);
						matrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y); 
					} 
					else if (touchMode == 2) 
					{ 
						float endDistance = spacing(event);
						
						if (endDistance > 10f) 
						{
							matrix.set(savedMatrix);
							// For example, fingers 100 px apart at the start and 150 px now give a
							// scale of 1.5 about the midpoint saved at touch down.
							float scale = endDistance / startDistance;
							matrix.postScale(scale, scale, midPoint.x, midPoint.y);
						}
						
						// Like the scale, the rotation applies only after the reset from savedMatrix
						// above, so fingers within 10 px leave the matrix as it was.
						if(pointerCoords!=null && endDistance > 10f)
						{
							currentRotation=angleOf(event);
							
							// The pivot is the view centre, not the finger midpoint. A start angle
							// of 10 and a current angle of 40 rotate the image by 30 degrees.
							matrix.postRotate(currentRotation-startRotation, view.getMeasuredWidth()/2, view.getMeasuredHeight()/2);
						}
					}
					SecondActivity.overlayImage.setVisibility(View.VISIBLE);
					break;							
			}
							
			// Runs for every action, including unhandled ones, so the view and the overlay always
			// show the same matrix.
			view.setImageMatrix(matrix);
			
			SecondActivity.overlayImage.setImageMatrix(matrix);
		}
		catch(Exception e)
		{
			
		}
		// Returning true consumes the touch, so this listener keeps receiving the rest of the
		// gesture.
		return true; 
	}

	private void logEvent(MotionEvent event) 
	{
		try
		{
			String[] names = { "DOWN" , "UP" , "MOVE" , "CANCEL" , "OUTSIDE" , "POINTER_DOWN" , "POINTER_UP" , "7?" , "8?" , "9?" };
			StringBuilder sb = new StringBuilder();
			int action = event.getAction();
			int actionCode = action & MotionEvent.ACTION_MASK;
			sb.append("event ACTION_").append(names[actionCode]);
			
		    if ((actionCode == MotionEvent.ACTION_POINTER_DOWN) || (actionCode == MotionEvent.ACTION_POINTER_UP)) 
		    {
		    	sb.append("(pid ").append(action >> MotionEvent.ACTION_POINTER_ID_SHIFT);
		        sb.append(")");
		    }
		    sb.append("[");
		    for (int i = 0; i < event.getPointerCount(); i++) 
		    {
		        sb.append("#").append(i);
		        sb.append("(pid ").append(event.getPointerId(i));
		        sb.append(")=").append((int) event.getX(i));
		        sb.append(",").append((int) event.getY(i));
		        if (i + 1 < event.getPointerCount())
		            sb.append(";");
		    }
		    sb.append("]");
		}
		catch(Exception e)
		{
			
		}
	}

	/**
	 * Straight-line distance between pointers 0 and 1, so the event must carry two pointers.
	 */
	private float spacing(MotionEvent event) 
	{
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	private void computeMidpoint(PointF point, MotionEvent event) 
	{
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}
	
	private float angleOf(MotionEvent e)
	{
		double deltaX = (e.getX(0) - e.getX(1));
	    double deltaY = (e.getY(0) - e.getY(1));
	    double radians = Math.atan2(deltaY, deltaX);
	    return (float)Math.toDegrees(radians);
	}

}
