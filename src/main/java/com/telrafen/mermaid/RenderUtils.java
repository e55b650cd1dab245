package com.telrafen.mermaid;

import android.opengl.GLES20;

/**
 * GL state switches shared by the 3D view and the splash widgets.
 */
public class RenderUtils {

	/**
	 * Alpha blending on, depth test passing equal depths, no face culling: the splash quads and the
	 * glyph meshes are drawn through projections that flip y.
	 */
	public static void initRendering() {
		GLES20.glEnable(GLES20.GL_BLEND);
		GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		GLES20.glDepthFunc(GLES20.GL_LEQUAL);
		GLES20.glDisable(GLES20.GL_CULL_FACE);
	}

	public static void initViewport(float x, float y, float width, float height) {
		GLES20.glViewport((int)x, (int)y, (int)width, (int)height);
	}

	public static void setClearColor(float red, float green, float blue) {
		GLES20.glClearColor(red, green, blue, 1.0f);
	}

	public static void clearColorDepth() {
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
	}

	public static void clearDepth() {
		GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT);
	}

	public static void enableDepthTest() {
		GLES20.glEnable(GLES20.GL_DEPTH_TEST);
	}

	public static void disableDepthTest() {
		GLES20.glDisable(GLES20.GL_DEPTH_TEST);
	}

	public static void enableDepthMask() {
		GLES20.glDepthMask(true);
	}

	public static void disableDepthMask() {
		GLES20.glDepthMask(false);
	}

	public static void setBlendSrcAlphaOne() {
		GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
	}

	public static void setBlendSrcAlphaOneMinusSrcAlpha() {
		GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
	}

	/**
	 * x, y, width and height are in screen pixels from the top-left; GL counts y from the bottom.
	 */
	public static void enableScissor(float x, float y, float width, float height, float screen_height) {
		GLES20.glEnable(GLES20.GL_SCISSOR_TEST);
		GLES20.glScissor((int)x, (int)(screen_height - y - height), (int)width, (int)height);
	}

	public static void disableScissor() {
		GLES20.glDisable(GLES20.GL_SCISSOR_TEST);
	}
}
