/*
 * Wraps the shader program used for splash drawing and looks up its uniform and attribute
 * locations once, at construction. use binds the program and points the sampler at texture unit 0.
 * configureVertexBuffer maps the interleaved vertex layout. setMatrix uploads the matrices and
 * color before a draw, and unuse disables the two attribute arrays.
 */
package com.telrafen.splash;

import com.telrafen.mermaid.Matrix;
import com.telrafen.mermaid.Shader;
import com.telrafen.mermaid.ShaderProgram;
import com.telrafen.mermaid.Vector;

public class ShaderSplash implements Shader {
    
    private ShaderProgram program;
    
    private int matrix_location;
    private int uvmatrix_location;
    private int position_location;
    private int uv_location;
    private int color_location;
    private int sampler_location;
    
    public ShaderSplash() {
        program = new ShaderProgram();
        
        // The locations fetched below come from the loaded program, so load must run first.
        program.load("splash/splash.vs", "splash/splash.fs");
        
        matrix_location = program.getUniformLocation("uMVPMatrix");
        uvmatrix_location = program.getUniformLocation("uUVMatrix");
        position_location = program.getAttribLocation("vPosition");
        uv_location = program.getAttribLocation("v_uv");
        color_location = program.getUniformLocation("color");
        sampler_location = program.getUniformLocation("sampler");
    }
    
    public void setMatrix(Matrix mm, Matrix mmuv, Vector color) {
        program.setUniformMatrix4fv(matrix_location, mm);
        program.setUniformMatrix4fv(uvmatrix_location, mmuv);
        program.setUniform4fv(color_location, color);
        program.prepareDraw();
    }
    
    @Override
    public void use() {
        program.use();
        
        // TEX 0
        program.setUniform1i(sampler_location, 0);
    }
    
    @Override
    public void configureVertexBuffer() {
        // Each vertex is five floats, 20 bytes: three position floats at offset 0 followed by two
        // uv floats at offset 12.
        program.enableVertexAttribArray(position_location, 3, 5*4, 0);
        program.enableVertexAttribArray(uv_location, 2, 5*4, 3*4);
    }
    
    @Override
    public void unuse() {
        program.disableVertexAttribArray(position_location);
        program.disableVertexAttribArray(uv_location);
    }
    
    @Override
    public void unload() {
        program.unload();
    }
    
}
