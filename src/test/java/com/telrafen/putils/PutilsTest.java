/*
 * Covers a binary heap that gives its least weight first, including removal of an element from the
 * middle. Also checks what the resource manager returns for a name the asset pack lacks.
 */
package com.telrafen.putils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PutilsTest {

	private static class Weight implements BinaryHeapElement {
		private final float weight;
		Weight(float weight) { this.weight = weight; }
		public float getWeight() { return weight; }
	}

	@Test
	public void removingFromTheMiddleKeepsTheHeapInOrder() {
		// Added in this order, the elements sit with 1 at the root, 4 and 2 below it, then 5, 6, 7
		// and 3 on the next level.
		float[] weights = {1, 4, 2, 5, 6, 7, 3};
		Weight[] elements = new Weight[weights.length];
		BinaryHeap heap = new BinaryHeap(weights.length);
		for (int i = 0; i < weights.length; i++)
			heap.add(elements[i] = new Weight(weights[i]));
		// the last element, 3, fills 5's slot under 4 and must rise above it
		heap.remove(elements[3]);
		// Taking the first element each time must yield the remaining weights in ascending order,
		// with 5 gone.
		for (float expected : new float[] {1, 2, 3, 4, 6, 7}) {
			assertEquals(expected, heap.first().getWeight(), 0);
			heap.remove(heap.first());
		}
		assertTrue(heap.isEmpty());
	}

	@Test
	public void aNameMissingFromThePackGivesNoResource() {
		AndroidResources.setAssetManager(RuntimeEnvironment.getApplication().getAssets());
		PResourceManager.init();
		// A name absent from the pack gives null rather than failing.
		assertNull(PResourceManager.getResource("ui/none.sp"));
	}
}
