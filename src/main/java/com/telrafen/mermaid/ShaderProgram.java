package com.telrafen.mermaid;

import android.opengl.GLES20;

import com.telrafen.putils.PFunc;
import com.telrafen.putils.PResource;
import com.telrafen.putils.PResourceManager;

/**
 * GL program linked from a vertex and a fragment shader whose sources are resources (a string
 * each). Uniform setters act on the program in use.
 */
public class ShaderProgram {

	private int program;
	private int vertex_shader;
	private int fragment_shader;

	public void load(String vs, String fs) {
		vertex_shader = compile(GLES20.GL_VERTEX_SHADER, vs);
		fragment_shader = compile(GLES20.GL_FRAGMENT_SHADER, fs);
		program = GLES20.glCreateProgram();
		GLES20.glAttachShader(program, vertex_shader);
		GLES20.glAttachShader(program, fragment_shader);
		GLES20.glLinkProgram(program);
	}

	private int compile(int type, String name) {
		PResource res = PResourceManager.getResource(name);
		String source = res.readString();
		res.close();
		int shader = GLES20.glCreateShader(type);
		GLES20.glShaderSource(shader, source);
		GLES20.glCompileShader(shader);
		int[] status = new int[1];
		GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
		if (status[0] == 0)
			PFunc.logDebug("SHADER " + name + ": " + GLES20.glGetShaderInfoLog(shader));
		return shader;
	}

	public int getUniformLocation(String name) {
		return GLES20.glGetUniformLocation(program, name);
	}

	public int getAttribLocation(String name) {
		return GLES20.glGetAttribLocation(program, name);
	}

	public void use() {
		GLES20.glUseProgram(program);
	}

	/**
	 * Sizes in floats, stride and offset in bytes of the bound vertex buffer.
	 */
	public void enableVertexAttribArray(int location, int size, int stride, int offset) {
		GLES20.glEnableVertexAttribArray(location);
		GLES20.glVertexAttribPointer(location, size, GLES20.GL_FLOAT, false, stride, offset);
	}

	public void disableVertexAttribArray(int location) {
		GLES20.glDisableVertexAttribArray(location);
	}

	public void setUniform1f(int location, float v) {
		GLES20.glUniform1f(location, v);
	}

	public void setUniform1i(int location, int v) {
		GLES20.glUniform1i(location, v);
	}

	public void setUniform3fv(int location, Vector v) {
		GLES20.glUniform3fv(location, 1, v.getData(), 0);
	}

	public void setUniform4fv(int location, Vector v) {
		GLES20.glUniform4fv(location, 1, v.getData(), 0);
	}

	public void setUniformMatrix4fv(int location, Matrix m) {
		GLES20.glUniformMatrix4fv(location, 1, false, m.getData(), 0);
	}

	/**
	 * The samplers of every shader read texture unit 0, so the draw that follows uses unit 0.
	 */
	public void prepareDraw() {
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
	}

	public void unload() {
		GLES20.glDeleteProgram(program);
		GLES20.glDeleteShader(vertex_shader);
		GLES20.glDeleteShader(fragment_shader);
	}
}
