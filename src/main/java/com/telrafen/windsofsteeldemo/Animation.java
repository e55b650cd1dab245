package com.telrafen.windsofsteeldemo;

import com.telrafen.mermaid.Matrix;
import com.telrafen.putils.PResource;
import com.telrafen.putils.PResourceManager;

/**
 * Key-framed places for a camera and renderables, read from the pack by load(name). The resource
 * (written as NAME.bin.txt), little-endian:
 * <pre>
 *   int32 frame_count (at least 2), int32 track_count (at least 1), int32 trigger_count
 *   trigger_count x (int32 frame, float32 x y z)     key frame that fires the trigger listener, and
 *                                                     the point getTx/getTy/getTz give from then on
 *   frame_count x track_count x (float32 x y z rx ry rz)
 * </pre>
 * Track 0 places the camera, track n+1 the renderable of slot n. Rotations are in degrees, applied
 * as T(x,y,z) Ry(ry) Rx(rx) Rz(rz); a camera looks along its -z. Key frames lie frame_ticks game
 * ticks apart (1 tick = 26.67 ms) and places are interpolated linearly between them. The clock
 * starts at start_ticks (below 0 holds the first key). The end listener fires when the last key is
 * reached; the renderables then stay where it left them, those it found disabled disabled again.
 */
public class Animation extends Programmable
{
	private float frame_ticks;
	private float start_ticks;
	private float time;
	private boolean running = false;

	private int frame_count;
	private AnimationDataLocRot[] tracks;
	private int[] trigger_frames;
	private float[] trigger_points;
	private int next_trigger;
	private float tx, ty, tz;

	private CameraBasic camera;
	private Renderable[] renderables;

	private float[] locrot = new float[6];
	private Matrix world = new Matrix();

	private static Matrix rotation = new Matrix();
	private static Matrix temp = new Matrix();

	/**
	 * One key frame a second, starting at the first.
	 */
	public Animation()
	{
		this(37.5f, 0.0f);
	}

	public Animation(float frame_ticks, float start_ticks)
	{
		this.frame_ticks = frame_ticks;
		this.start_ticks = start_ticks;
	}

	public void load(String name)
	{
		read(PResourceManager.getResource(name));
	}

	void read(PResource res)
	{
		frame_count = res.readInt();
		int track_count = res.readInt();
		int trigger_count = res.readInt();

		trigger_frames = new int[trigger_count];
		trigger_points = new float[trigger_count * 3];
		for(int i = 0; i < trigger_count; i++)
		{
			trigger_frames[i] = res.readInt();
			trigger_points[i * 3] = res.readFloat();
			trigger_points[i * 3 + 1] = res.readFloat();
			trigger_points[i * 3 + 2] = res.readFloat();
		}

		tracks = new AnimationDataLocRot[track_count];
		for(int t = 0; t < track_count; t++)
			tracks[t] = new AnimationDataLocRot(frame_count);
		for(int f = 0; f < frame_count; f++)
			for(int t = 0; t < track_count; t++)
				tracks[t].set(f, res.readFloat(), res.readFloat(), res.readFloat(), res.readFloat(), res.readFloat(), res.readFloat());
		res.close();

		renderables = new Renderable[track_count - 1];
	}

	public void setCamera(CameraBasic camera)
	{
		this.camera = camera;
	}

	public void setRenderable(int slot, Renderable renderable)
	{
		renderables[slot] = renderable;
	}

	public void start()
	{
		time = start_ticks;
		next_trigger = 0;
		running = true;
		pose(0.0f);
	}

	/**
	 * Leaves everything where it is, without firing the end listener. The renderables move by
	 * themselves again from there; the ones it found disabled are disabled again.
	 */
	public void stop()
	{
		running = false;
		for(int i = 0; i < renderables.length; i++)
		{
			if(renderables[i] != null)
				renderables[i].endMovement();
		}
	}

	public boolean isRunning()
	{
		return running;
	}

	public void compute(float delta)
	{
		if(!running)
			return;

		time += delta;
		// The key is read again on each pass, since a listener may restart this animation.
		while(running && next_trigger < trigger_frames.length && time / frame_ticks >= trigger_frames[next_trigger])
		{
			tx = trigger_points[next_trigger * 3];
			ty = trigger_points[next_trigger * 3 + 1];
			tz = trigger_points[next_trigger * 3 + 2];
			next_trigger++;
			trigger_trigger();
		}

		pose(delta);

		if(running && time / frame_ticks >= frame_count - 1)
		{
			stop();
			trigger_end();
		}
	}

	/**
	 * Places the camera and the renderables at the current time.
	 */
	public void pose(float delta)
	{
		// AnimationDataLocRot holds the first and the last key outside them.
		float key = time / frame_ticks;

		tracks[0].getLocRot(key, locrot);
		if(camera != null)
		{
			toMatrix(world, locrot);
			placeCamera(camera, world);
		}

		for(int i = 0; i < renderables.length; i++)
		{
			if(renderables[i] != null)
			{
				tracks[i + 1].getLocRot(key, locrot);
				renderables[i].setMovement(locrot, delta);
			}
		}
	}

	public float getTx()
	{
		return tx;
	}

	public float getTy()
	{
		return ty;
	}

	public float getTz()
	{
		return tz;
	}

	/**
	 * world = T(x,y,z) Ry Rx Rz from a location and rotation in degrees.
	 */
	public static void toMatrix(Matrix world, float[] locrot)
	{
		world.setIdentity();
		world.translate(locrot[0], locrot[1], locrot[2]);
		rotate(world, locrot[4], 0.0f, 1.0f, 0.0f);
		rotate(world, locrot[3], 1.0f, 0.0f, 0.0f);
		rotate(world, locrot[5], 0.0f, 0.0f, 1.0f);
	}

	private static void rotate(Matrix m, float angle, float x, float y, float z)
	{
		rotation.setRotate(angle, x, y, z);
		temp.multiplyMM(m, rotation);
		m.copy(temp);
	}

	/**
	 * Puts a camera at a world matrix (rotation and translation, looking along its -z): its
	 * position, its view matrix (the inverse), its rotation alone (rotationI, which turns
	 * billboards to face it) and its direction.
	 */
	public static void placeCamera(CameraBasic camera, Matrix world)
	{
		float[] w = world.getData();
		camera.setX(w[12]);
		camera.setY(w[13]);
		camera.setZ(w[14]);
		camera.getTransformation().invert(world);
		camera.getRotationI().copy(world);
		float[] r = camera.getRotationI().getData();
		r[12] = 0.0f;
		r[13] = 0.0f;
		r[14] = 0.0f;
		camera.getDirection().set(-w[8], -w[9], -w[10], 0.0f);
	}
}
