/*
 * Checks three parts of the mermaid rendering library under Robolectric. Meshes are loaded from
 * the resource pack into pooled vertex and index buffers. Bounding spheres are culled against the
 * planes of a perspective frustrum. A camera casts a ray from a screen pixel. Only the first test
 * needs the asset manager handed to AndroidResources and PResourceManager.init run before any mesh
 * is created; the other two build their matrices and cameras directly.
 */
package com.telrafen.mermaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telrafen.putils.AndroidResources;
import com.telrafen.putils.PResourceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MermaidTest {

	@Test
	public void meshesFromThePackShareOneBuffer() {
		AndroidResources.setAssetManager(RuntimeEnvironment.getApplication().getAssets());
		PResourceManager.init();
		BufferPool buffers = new BufferPool();
		VertexBuffer vb = buffers.createVertexBuffer("t", true);
		IndexBuffer ib = buffers.createIndexBuffer("t", true);
		MeshPool meshes = new MeshPool();
		Mesh quad = meshes.createMesh("splash/quad.me", vb, null, ib);
		// The same name with the same buffers must give back the very same Mesh object, so the
		// pool hands out one shared mesh instead of a second copy.
		assertTrue(quad == meshes.createMesh("splash/quad.me", vb, null, ib));
		buffers.allocateBuffers();
		meshes.load();
		// 4 vertices of 5 floats, 2 triangles of 16-bit indices
		assertEquals(80, vb.getCurrentOffset());
		// In bytes, 6 indices of 2 bytes make 12, and 4 × 5 floats × 4 bytes make the 80 checked
		// above.
		assertEquals(12, ib.getCurrentOffset());
	}

	@Test
	public void frustrumPlanesCullSpheresOutsideTheView() {
		Matrix projection = new Matrix();
		projection.setIdentity();
		// With left, right, bottom and top at ±0.1 on a near plane 0.1 away, each side of the view
		// leans 45 degrees, so at depth 50 the view reaches 50 units from the axis and a sphere at
		// x 60 lies outside it.
		projection.frustrum(-0.1f, 0.1f, -0.1f, 0.1f, 0.1f, 800);
		Frustrum frustrum = new Frustrum();
		frustrum.computePlanes(projection);
		BVSphere sphere = new BVSphere();
		sphere.set(new Vector(0, 0, -50, 1), 1);
		assertTrue(sphere.isInFrustrum(frustrum));
		sphere.set(new Vector(60, 0, -50, 1), 1);
		assertFalse(sphere.isInFrustrum(frustrum));
		// This sphere is centred 52 below the axis, but its radius of 3 reaches up to 49, inside
		// the bottom plane, so it must still count as visible.
		sphere.set(new Vector(0, -52, -50, 1), 3);
		assertTrue(sphere.isInFrustrum(frustrum));
	}

	@Test
	public void screenToWorldCastsTheRayThroughThePixelOnTheNearPlane() {
		Camera camera = new Camera();
		camera.setViewport(800, 480);
		camera.setProjectionPerspective(90, 800, 480, 0.5f, 100);
		camera.setTranslation(0, 0, 10);
		camera.update();
		Vector origin = new Vector();
		Vector direction = new Vector();
		// the top-right pixel lies on the near plane's corner, half a unit in front of the camera
		camera.screenToWorld(origin, direction, 800, 0);
		// A 90-degree field makes the near plane's half-height equal its distance, 0.5, and the
		// 800/480 aspect stretches the half-width to about 0.833.
		float x = 0.5f * 800 / 480;
		assertEquals(x, origin.x(), 0.001f);
		assertEquals(0.5f, origin.y(), 0.001f);
		assertEquals(9.5f, origin.z(), 0.001f);
		// From the camera to that corner is sqrt(x² + 0.5² + 0.5²), so the normalized direction's
		// z is −0.5 over that length.
		assertEquals(-0.5f / (float)Math.sqrt(x * x + 0.5f), direction.z(), 0.001f);
	}
}
