package com.telrafen.windsofsteeldemo;

import com.telrafen.mermaid.Mesh;
import com.telrafen.mermaid.Texture;

/**
 * A battleship: a Ship of type "BB" with main guns. fire() shoots a broadside over the bow from
 * its three turrets, 1.2 apart along the hull and 0.4 above its origin: a puff of gun smoke at
 * each and, given a shell model, three shells flying 30 units ahead in 40 ticks. It plays as the
 * ship is drawn, so also while an animation places it.
 */
public class BattleShip extends Ship
{
	private Mesh shell, white_smoke;
	private float broadside = -1f;
	
	public BattleShip(SceneMap scene, Mesh object, Texture texture, Mesh bullets, Mesh shell, Mesh white_smoke, Mesh smoke, Texture fire_texture, float radius, float accuracy)
	{
		super(scene, object, texture, bullets, smoke, fire_texture, radius, accuracy);
		this.shell = shell;
		this.white_smoke = white_smoke;
	}
	
	public void fire()
	{
		broadside = 0f;
	}
	
	@Override
	public String getType()
	{
		return "BB";
	}
	
	@Override
	public void drawObject(GLAdapter gl, float dtime, CameraBasic camera)
	{
		super.drawObject(gl, dtime, camera);
		if (broadside < 0f) return;
		float f = broadside / 40f;
		broadside = f < 1f ? broadside + dtime : -1f;
		float[] m = matrix.getData();
		if (shell != null)
			for (int i = -1; i <= 1; i++)
			{
				gl.glPushMatrix();
				gl.glMultMatrix(matrix);
				// the shells arc 2 units high on their way
				gl.glTranslatef(0f, 0.4f + 8f * f * (1f - f), i * 1.2f - 30f * f);
				gl.draw(fire_texture, shell);
				gl.glPopMatrix();
			}
		gl.glDepthMask(false);
		for (int i = -1; i <= 1; i++)
			drawPuff(gl, camera, fire_texture, white_smoke, x + m[8] * i * 1.2f, y + 0.4f + f, z + m[10] * i * 1.2f, 0.3f + f, 1f - f);
		gl.glColor4f(1f, 1f, 1f, 1f);
		gl.glDepthMask(true);
	}
}
