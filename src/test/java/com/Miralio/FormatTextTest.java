/*
 * Checks setSpanBetweenTokens on plain strings: pairs become marked passages, a lone or merely
 * similar token stays text, and input with no pair comes back as the same object.
 */
package com.Miralio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class FormatTextTest {
	private final FormatText format = new FormatText();

	@Test
	public void marksEachPassageBetweenTwoTokensAndDropsTheTokens() {
		assertEquals("a <font color=#8B0000>b </font>c <font color=#8B0000>d</font>",
				format.setSpanBetweenTokens("a /1 b /1 c /1 d/1 ", "/1 ").toString());
	}

	@Test
	public void leavesTextWithoutAPairOfTokensUnchanged() {
		String plain = "a /11 b";
		// "/11 b" does not contain "/1 ", so nothing matches.
		assertSame(plain, format.setSpanBetweenTokens(plain, "/1 "));
		assertEquals("a <font color=#8B0000>b</font> c /2 d",
				format.setSpanBetweenTokens("a /2b/2 c /2 d", "/2").toString());
	}
}
