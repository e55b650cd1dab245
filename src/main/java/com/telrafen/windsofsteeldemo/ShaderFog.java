package com.telrafen.windsofsteeldemo;

import com.telrafen.mermaid.Matrix;
import com.telrafen.mermaid.Shader;
import com.telrafen.mermaid.ShaderProgram;
import com.telrafen.mermaid.Vector;

/**
 * Shader for textured objects in the fog
 */
public class ShaderFog implements Shader
{
	/** Program itself */
	private ShaderProgram program;
	
	/** Uniform color */
	private int color_location;
	
	/** Uniform fog color */
	private int fog_color_location;
	
	/** Uniform fog end */
	private int fog_end_location;
	
	/** Uniform fog length */
	private int fog_len_location;
	
	/** Uniform matrix location */
	private int matrix_location;
	
	/** Modelview matrix location */
	private int modelview_location;
	
	/** Vertex attrib position */
	private int position_location;
	
	/** Texture UV */
	private int uv_location;
	
	/** Sampler */
	private int sampler;

	/**
	 * Create, load and link shaders
	 */
	public ShaderFog()
	{
		program = new ShaderProgram();
		
		// The locations below are looked up by name in the loaded program, so loading must come
		// first and the names must match those used in fog.vs and fog.fs.
		program.load("shaders/fog.vs", "shaders/fog.fs");
		
		color_location = program.getUniformLocation("color");
		fog_color_location = program.getUniformLocation("fog_color");
		fog_end_location = program.getUniformLocation("fog_end");
		fog_len_location = program.getUniformLocation("fog_len");
		matrix_location = program.getUniformLocation("mvp_matrix");
		modelview_location = program.getUniformLocation("modelview_matrix");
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
		// Binds the sampler to texture unit 0 on every use, so the texture must be bound on unit
		// 0.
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
		// Stride is 5 floats of 4 bytes, 20 bytes; uv starts after the 3 position floats, at byte
		// 12.
		program.enableVertexAttribArray(position_location, 3, 5 * 4, 0);
		program.enableVertexAttribArray(uv_location, 2, 5 * 4, 3 * 4);
	}
	
	/**
	 * Setup program and prepare drawing
	 * @param mvp_matrix modelview projection matrix
	 * @param modelview_matrix only modelview matrix
	 * @param color global color
	 * @param fog_color fog color
	 * @param fog_start distance from where fog starts
	 * @param fog_end distance at where fog ends
	 */
	public void setConfig(Matrix mvp_matrix, Matrix modelview_matrix, 
			Vector color, 
			Vector fog_color, float fog_start, float fog_end)
	{
		program.setUniformMatrix4fv(matrix_location, mvp_matrix);
		program.setUniformMatrix4fv(modelview_location, modelview_matrix);
		
		program.setUniform4fv(fog_color_location, fog_color);
		program.setUniform1f(fog_end_location, fog_end);
		// The shader gets the fog end and the fog length rather than the start; start 10 and end
		// 50 give a length of 40.
		program.setUniform1f(fog_len_location, fog_end - fog_start);
		
		program.setUniform4fv(color_location, color);
		
		program.prepareDraw();
	}
	
	/**
	 * Clean
	 */
	@Override
	public void unuse()
	{
		// Disables exactly the attributes enabled in configureVertexBuffer; keep both lists in
		// step.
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
