package com.telrafen.mermaid;

/**
 * A shader program with its vertex layout. use then configureVertexBuffer before drawing, unuse
 * after.
 */
public interface Shader {
	public abstract void use();
	
	public abstract void configureVertexBuffer();
	
	public abstract void unuse();
	
	public abstract void unload();
}
