package com.telrafen.windsofsteeldemo;

import com.telrafen.mermaid.Matrix;
import com.telrafen.mermaid.Shader;
import com.telrafen.mermaid.ShaderProgram;
import com.telrafen.mermaid.Vector;

/**
 * Shader with lighting
 *
 */
public class ShaderLighting implements Shader
{
	/** ShaderProgram to load shaders and manage attributes */
	private ShaderProgram program;
	
	/** Location of the model view projection matrix */
	private int mvp_location;
	
	/** Location of the model view matrix */
	private int mv_location;
	
	/** Location of the normal matrix */
	private int nmatrix_location;

	/** Location of position attribute */
	private int position_location;
	
	/** Location of uv attribute */
	private int uv_location;
	
	/** Location of normal attribute */
	private int normal_location;
	
	/** Location of light uniform */
	private int light_location;
	
	/** Current (and only) texture sampler location */
	private int sampler;
	
	/** Global color */
	private int color_location;
	
	/** Default white color */
	private Vector default_color;
	
	/**
	 * Constructor : nothing more than building program
	 */
	public ShaderLighting()
	{
		program = new ShaderProgram();
		
		// Every location lookup below depends on this load, and each name must match one in
		// lighting.vs and lighting.fs.
		program.load("shaders/lighting.vs", "shaders/lighting.fs");
		
		mvp_location = program.getUniformLocation("mvp_matrix");
		mv_location = program.getUniformLocation("mv_matrix");
		nmatrix_location = program.getUniformLocation("normal_matrix");
		
		position_location = program.getAttribLocation("v_position");
		uv_location = program.getAttribLocation("v_uv");
		normal_location = program.getAttribLocation("v_normal");
		
		light_location = program.getUniformLocation("light_dir");
		
		sampler = program.getUniformLocation("sampler");
		
		color_location = program.getUniformLocation("color");
		
		default_color = new Vector(1, 1, 1, 1);
	}
	
	/**
	 * Recall the program
	 */	
	@Override
	public void use()
	{
		program.use();
		// The single sampler always reads texture unit 0, set again each time the program is used.
		program.setUniform1i(sampler, 0);
	}
	
	/** 
	 * Configure the vertex buffer
	 * A vertex has 3  floats for position 
	 * 2  floats for uv
	 * and 3 floats for normal
	 * 
	 * 8 floats total
	 */
	@Override
	public void configureVertexBuffer()
	{
		// Stride is 8 floats of 4 bytes, 32 bytes. Offsets are 0 for position, 12 for uv after 3
		// floats, and 20 for normal after 5 floats.
		program.enableVertexAttribArray(position_location, 3, 8 * 4, 0);
		program.enableVertexAttribArray(uv_location, 2, 8 * 4, 3 * 4);
		program.enableVertexAttribArray(normal_location, 3, 8 * 4, 5 * 4);
	}
	
	/**
	 * Specify the drawing config
	 * @param mvp_matrix the full model view projection matrix
	 * @param mv_matrix the full model view matrix
	 * @param normal_matrix the normal matrix
	 * @param color global color
	 * @param light_dir light direction
	 */
	public void setConfig(Matrix mvp_matrix, Matrix mv_matrix, 
			Matrix normal_matrix, Vector color,
			Vector light_dir)
	{
		program.setUniformMatrix4fv(mvp_location, mvp_matrix);
		program.setUniformMatrix4fv(mv_location, mv_matrix);
		// The normal matrix is sent as a full 4x4 matrix, like the two others.
		program.setUniformMatrix4fv(nmatrix_location, normal_matrix);
		
		program.setUniform4fv(color_location, color);
		
		// Color is sent with 4 components but the light direction with only 3.
		program.setUniform3fv(light_location, light_dir);
		
		program.prepareDraw();
	}
	
	/**
	 * Clean
	 */
	@Override
	public void unuse()
	{
		// Must disable the same three attributes that configureVertexBuffer enables.
		program.disableVertexAttribArray(position_location);
		program.disableVertexAttribArray(uv_location);
		program.disableVertexAttribArray(normal_location);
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
