/*
 * Exercises the splash UI toolkit on an 800 by 480 context: how far a horizontal Slider may be
 * dragged, its slide back, and the layout of a Label with empty text. setUp hands AndroidResources
 * the asset manager and runs PResourceManager.init before building the SplashContext, then lays
 * the context out once for each test.
 */
package com.telrafen.splash;

import static org.junit.Assert.assertEquals;

import com.telrafen.mermaid.TexturePool;
import com.telrafen.putils.AndroidResources;
import com.telrafen.putils.PResourceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	private SplashContext context;

	@Before
	public void setUp() {
		AndroidResources.setAssetManager(RuntimeEnvironment.getApplication().getAssets());
		PResourceManager.init();
		context = new SplashContext(new TexturePool());
		context.layout(0, 0, 800, 480);
	}

	/** A slider 800 wide of count items 200 wide, laid out; returns its first item. */
	private Layout slider(Slider slider, int count) {
		Layout first = null;
		for (int i = 0; i < count; i++) {
			Layout item = new Layout(null, null, null, null);
			slider.addChild(item);
			if (first == null)
				first = item;
		}
		slider.layout(context, 0, 0, 800, 100);
		return first;
	}

	@Test
	public void sliderDragsWithinItsItemsAndSlidesBackToTheFirst() {
		Slider strip = new Slider("w25", "w0");
		Layout first = slider(strip, 6);
		strip.drag(10, 10, -500, 0); // past the last item: held where the sixth ends at the edge
		strip.drag_end(10, 10);
		strip.layout(context, 0, 0, 800, 100);
		// Six items of 200 span 1200, so the strip can move at most 1200 − 800 = 400 to the left;
		// that puts the first item at −400 although the drag asked for −500.
		assertEquals(-400, first.getX(), 0.01f);
		strip.slide(0);
		strip.layout(context, 0, 0, 800, 100);
		// The slide back is carried out across layout calls; after two of them the first item must
		// be at 0 again.
		strip.layout(context, 0, 0, 800, 100);
		assertEquals(0, first.getX(), 0.01f);

		Slider fitting = new Slider("w25", "w0");
		first = slider(fitting, 2);
		fitting.drag(10, 10, -50, 0); // both items fit: the strip stays put
		fitting.layout(context, 0, 0, 800, 100);
		// Two items take only 400 of the 800, leaving nothing to scroll, so the drag moves
		// nothing.
		assertEquals(0, first.getX(), 0.01f);
	}

	@Test
	public void anEmptyLabelLaysOut() {
		Label label = new Label(context, "", "h50", null, "0", "0");
		label.layout(context, 0, 0, 100, 20);
		// Empty text must lay out without failing and measure 0 wide.
		assertEquals(0, label.getTextWidth(), 0);
	}
}
