package com.telrafen.windsofsteeldemo;

import com.telrafen.mermaid.Matrix;
import com.telrafen.mermaid.Shader;
import com.telrafen.mermaid.ShaderProgram;
import com.telrafen.mermaid.Vector;

/**
 * Simple textured shader
 *
 */
public class ShaderSimple implements Shader
{
	/** ShaderProgram to load shaders and manage attributes */
	private ShaderProgram program;
	
	/** Uniform color */
	private int color_location;
	
	/** Uniform matrix location */
	private int matrix_location;
	
	/** Vertex attrib position */
	private int position_location;
	
	/** Vertex attrib uv */
	private int uv_location;
	
	/** Sampler */
	private int sampler;
	
	/**
	 * Constructor : nothing more than building program
	 */
	public ShaderSimple()
	{
		program = new ShaderProgram();
		
		// Lookups below need the program loaded, with names matching simple.vs and simple.fs.
		program.load("shaders/simple.vs", "shaders/simple.fs");
		
		color_location = program.getUniformLocation("color");
		matrix_location = program.getUniformLocation("mvp_matrix");
		position_location = program.getAttribLocation("v_position");
		uv_location = program.getAttribLocation("v_uv");
		sampler = program.getUniformLocation("sampler");
	}
	
	/**
	 * Recall the program
	 */	
	@Override
	public void use()
	{
		program.use();
		// The sampler reads texture unit 0.
		program.setUniform1i(sampler, 0);
	}
	
	/** 
	 * Configure the vertex buffer
	 * A vertex has 3  floats for position 
	 * 2  floats for uv
	 * 
	 * 5 floats total
	 */
	@Override
	public void configureVertexBuffer()
	{
		// Stride is 5 floats of 4 bytes, 20 bytes; uv begins at byte 12.
		program.enableVertexAttribArray(position_location, 3, 5 * 4, 0);
		program.enableVertexAttribArray(uv_location, 2, 5 * 4, 3 * 4);
	}
	
	/**
	 * Setup program and prepare drawing
	 * @param mvp_matrix modelview projection matrix
	 * @param color global color
	 */
	public void setConfig(Matrix mvp_matrix, Vector color)
	{
		program.setUniformMatrix4fv(matrix_location, mvp_matrix);
		program.setUniform4fv(color_location, color);
		
		program.prepareDraw();
	}
	
	/**
	 * Clean
	 */
	@Override
	public void unuse()
	{
		// Disables the same two attributes enabled in configureVertexBuffer.
		program.disableVertexAttribArray(position_location);
		program.disableVertexAttribArray(uv_location);
	}

	/** 
	 * Unload the shader from video memory
	 */
	@Override
	public void unload()
	{
		program.unload();
	}
}
