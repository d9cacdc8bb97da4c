/*
 * Builds the data for one textured quad from an atlas region and a Modify2D. calVertices produces
 * four transformed corner positions, calTextureCooders the matching texture coordinates, and
 * calColors one RGBA per corner, all in the order bottom-left, bottom-right, top-right, top-left.
 * Both coordinate methods first let TransformTool.applyPart fill the shared _temp buffer with
 * left, bottom, right, top bounds for the chosen part, then clamp those bounds to the region's
 * content. checkIsInScreen tests a finished vertex array against the standard screen size.
 */
package com.solbelor.glengine3d.opengl.drawable.atlas;

import com.solbelor.glengine3d.device.Device;
import com.solbelor.glengine3d.opengl.modify.Modify2D;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;
import com.solbelor.glengine3d.opengl.transform.TransformTool;

public class AtlasUtils
{

	/**
	 * Scratch bounds reused by calVertices and calTextureCooders; each call overwrites all four
	 * entries before reading them, so nothing carries over between calls.
	 */
	private static float[] _temp = new float[4];

	public static void calVertices(float[] vertices, TextureRegion region, Modify2D modify)
	{
		//左下 右下 右上 左上
		
		float w, h;
		// A rotated region has its width and height swapped here, and 90 degrees is added to the
		// angle below.
		if (region.rotate())
		{
			w = region.getHeight();
			h = region.getWidth();
		}
		else
		{
			w = region.getWidth();
			h = region.getHeight();
		}
		float rotate;
		if (region.rotate())
		{
			rotate = modify.rotateAngle + 90;
		}
		else
		{
			rotate = modify.rotateAngle;
		}
		float scaleX = modify.scaleX;
		float scaleY = modify.scaleY;
		float translateX = modify.translateX;
		float translateY = modify.translateY;

		if (region.rotate())
		{
			// Part fractions are remapped for the 90-degree turn; for example, part.left 0.2
			// becomes the last argument 0.8. The clamps then use the offsets along swapped axes.
			TransformTool.applyPart(_temp, 0, -w / 2, -h / 2, w / 2, h / 2, modify.part.bottom, 1 - modify.part.right, modify.part.top, 1 - modify.part.left);
			_temp[0] = Math.max(_temp[0], w / 2 - region.getOffsetY() - region.getTrimHeight());
			_temp[1] = Math.max(_temp[1], h / 2 - region.getOffsetX() - region.getTrimWidth());
			_temp[2] = Math.min(_temp[2], w / 2 - region.getOffsetY());
			_temp[3] = Math.min(_temp[3], h / 2 - region.getOffsetX());
		}
		else
		{
			TransformTool.applyPart(_temp, 0, -w / 2, -h / 2, w / 2, h / 2, modify.part.left, modify.part.bottom, modify.part.right, modify.part.top);
			// The frame is centred on the origin; clamping to offset plus trim size limits the
			// quad to the trimmed area.
			_temp[0] = Math.max(_temp[0], -w / 2 + region.getOffsetX());
			_temp[1] = Math.max(_temp[1], h / 2 - region.getOffsetY() - region.getTrimHeight());
			_temp[2] = Math.min(_temp[2], -w / 2 + region.getOffsetX() + region.getTrimWidth());
			_temp[3] = Math.min(_temp[3], h / 2 - region.getOffsetY());
		}

		// vertices needs at least eight floats; each corner writes an x,y pair at index 0, 2, 4
		// and 6.
		TransformTool.applyTransform(vertices, 0, _temp[0], _temp[1], rotate, scaleX, scaleY, translateX, translateY); //左下
		TransformTool.applyTransform(vertices, 2, _temp[2], _temp[1], rotate, scaleX, scaleY, translateX, translateY); //右下
		TransformTool.applyTransform(vertices, 4, _temp[2], _temp[3], rotate, scaleX, scaleY, translateX, translateY); //右上
		TransformTool.applyTransform(vertices, 6, _temp[0], _temp[3], rotate, scaleX, scaleY, translateX, translateY); //左上

		// The flip runs after rotation, scale and translation have been applied.
		TransformTool.applyFlip(vertices, modify.isFlipX, modify.isFlipY);
	}

	public static void calTextureCooders(float[] textures, TextureRegion region, Modify2D modify)
	{
		//左下 右下 右上 左上
		float left, right, top, bottom;
		if (region.rotate())
		{
			left = (region.left() - (region.getHeight() - region.getOffsetY() - region.getTrimHeight())) / region.getTexture().width();
			top = (region.top() - region.getOffsetX()) / region.getTexture().height();
			bottom = top + region.getWidth() / region.getTexture().height();
			right = left + region.getHeight() / region.getTexture().width();
		}
		else
		{
			// Subtracting the offsets moves the start back to the full frame. For example, left()
			// 64, offsetX 0 and texture width 256 give 0.25, and width 32 then gives right 0.375.
			left = (region.left() - region.getOffsetX()) / region.getTexture().width();
			top = (region.top() - region.getOffsetY()) / region.getTexture().height();
			bottom = top + region.getHeight() / region.getTexture().height();
			right = left + region.getWidth() / region.getTexture().width();
		}

		if (region.rotate())
		{
			TransformTool.applyPart(_temp, 0, left, bottom, right, top, modify.part.bottom, 1 - modify.part.right, modify.part.top, 1 - modify.part.left);
			// Here bottom is numerically larger than top, so bottom is capped with min and top
			// raised with max, keeping coordinates inside the region's normalized rectangle.
			_temp[0] = Math.max(_temp[0], region.normLeft());
			_temp[1] = Math.min(_temp[1], region.normBottom());
			_temp[2] = Math.min(_temp[2], region.normRight());
			_temp[3] = Math.max(_temp[3], region.normTop());
		}
		else
		{
			TransformTool.applyPart(_temp, 0, left, bottom, right, top, modify.part.left, modify.part.bottom, modify.part.right, modify.part.top);
			_temp[0] = Math.max(_temp[0], region.normLeft());
			_temp[1] = Math.min(_temp[1], region.normBottom());
			_temp[2] = Math.min(_temp[2], region.normRight());
			_temp[3] = Math.max(_temp[3], region.normTop());
		}

		textures[0] = _temp[0];
		textures[1] = _temp[1];

		textures[2] = _temp[2];
		textures[3] = _temp[1];

		textures[4] = _temp[2];
		textures[5] = _temp[3];

		textures[6] = _temp[0];
		textures[7] = _temp[3];
	}

	/**
	 * colors needs at least 16 floats; every corner gets the same RGBA.
	 */
	public static void calColors(float[] colors, float r, float g, float b, float alpha)
	{
		//左下 右下 右上 左上
		for (int i = 0; i < 4; i++)
		{
			colors[i * 4] = r;
			colors[i * 4 + 1] = g;
			colors[i * 4 + 2] = b;
			colors[i * 4 + 3] = alpha;
		}
	}

	public static boolean checkIsInScreen(float[] cooder)
	{
		boolean isInScreen = false;
		// Any array that is not exactly eight floats counts as off screen.
		if (cooder.length == 8)
		{
			float minX = cooder[0];
			float maxX = cooder[0];
			float minY = cooder[1];
			float maxY = cooder[1];
			for (int i = 1; i < 4; i++)
			{
				// The else-if is enough because min and max start equal, so one value cannot be
				// both below minX and above maxX.
				if (cooder[i * 2] < minX)
				{
					minX = cooder[i * 2];
				}
				else if (cooder[i * 2] > maxX)
				{
					maxX = cooder[i * 2];
				}

				if (cooder[i * 2 + 1] < minY)
				{
					minY = cooder[i * 2 + 1];
				}
				else if (cooder[i * 2 + 1] > maxY)
				{
					maxY = cooder[i * 2 + 1];
				}
			}
			// The comparisons are strict, so a quad touching an edge still counts as visible;
			// corners spanning x -10 to -5 give maxX -5 and return false.
			if (maxX < 0 || minX > Device.STANDARD_SCREEN_WIDTH || maxY < 0 || minY > Device.STANDARD_SCREEN_HEIGHT)
			{
			}
			else
			{
				isInScreen = true;
			}
		}
		return isInScreen;
	}
}
