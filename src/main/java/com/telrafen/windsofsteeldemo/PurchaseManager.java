/*
 * Declares how the game buys, checks, prices and restores one item.
 */
package com.telrafen.windsofsteeldemo;

public interface PurchaseManager
{
	public void requestPurchaseItem();
	public boolean validatePurchaseItem();
	public String getItem1Price();
	public void restore();
}
