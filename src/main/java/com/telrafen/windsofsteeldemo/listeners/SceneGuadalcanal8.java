/*
 * On each destroy event, points the HUD at the first of Val1, Val2 and Val3 that is enabled and
 * not destroyed, or clears the target when none is left.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnDestroyListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneGuadalcanal;

public class SceneGuadalcanal8 extends SceneMapListener implements OnDestroyListener
{
	private SceneGuadalcanal m_sceneGuadalcanal;
	
	public SceneGuadalcanal8(SceneGuadalcanal sceneGuadalcanal)
	{
		initSceneMapListener(sceneGuadalcanal);
		
		m_sceneGuadalcanal = sceneGuadalcanal;
	}

	@Override
	public void onDestroy(Programmable sender)
	{
		// Unlike the ship and tank handlers, the empty case here only clears the target; no
		// mission change or timer starts from this method.
		if (m_sceneGuadalcanal.getVal1().isEnable() && !m_sceneGuadalcanal.getVal1().isDestroyed())
		{
			m_sceneGuadalcanal.getHud().target(m_sceneGuadalcanal.getVal1());
		}
		else if (m_sceneGuadalcanal.getVal2().isEnable() && !m_sceneGuadalcanal.getVal2().isDestroyed())
		{
			m_sceneGuadalcanal.getHud().target(m_sceneGuadalcanal.getVal2());
		}
		else if (m_sceneGuadalcanal.getVal3().isEnable() && !m_sceneGuadalcanal.getVal3().isDestroyed())
		{
			m_sceneGuadalcanal.getHud().target(m_sceneGuadalcanal.getVal3());
		}
		else
		{
			m_sceneGuadalcanal.getHud().target(null);
		}
	}
}
