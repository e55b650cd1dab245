package com.telrafen.windsofsteeldemo;

/**
 * Stand-in for store billing: there is no store here. It shows a price, but a purchase request
 * never completes and nothing is restored, so the premium item stays unpaid. Only a test may set
 * paid.
 */
public class StorePurchaseManager implements PurchaseManager
{
	boolean paid = false;
	
	@Override
	public void requestPurchaseItem()
	{
		// No store answers the request, so paid stays as it is.
	}
	
	@Override
	public boolean validatePurchaseItem()
	{
		return paid;
	}
	
	@Override
	public String getItem1Price()
	{
		return "$1.99";
	}
	
	@Override
	public void restore()
	{
		// No store holds earlier purchases to restore.
	}
}
