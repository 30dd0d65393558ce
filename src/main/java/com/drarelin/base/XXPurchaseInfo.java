package com.drarelin.base;

/**
 * Holds one purchase offer: subject, body and price text, and the coins granted when payment
 * succeeds.
 */
public class XXPurchaseInfo {
	public String m_subject = new String("");
	public String m_body = new String("");
	public String m_price = new String("");
	int m_pay_succ_get_coins = 0;

	public XXPurchaseInfo(String subject, String body, String price,
			int pay_succ_get_coins) {
		m_subject = subject;
		m_body = body;
		m_price = price;
		m_pay_succ_get_coins = pay_succ_get_coins;
	}

}
