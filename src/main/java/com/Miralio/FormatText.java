/*
 * Wraps each stretch of text between a pair of tokens in a dark-red HTML font tag and drops the
 * tokens, scanning left to right and cutting off each part it has handled.
 */
package com.Miralio;

/**
 * Marks the passages of a description that stand between two occurrences of a token. The mark is
 * HTML, so it survives the String that Html.fromHtml reads.
 */
public class FormatText {
	private static final String MARK_START = "<font color=#8B0000>";
	private static final String MARK_END = "</font>";

	/** Each pair of tokens becomes a marked passage without the tokens. */
	public CharSequence setSpanBetweenTokens(CharSequence text, String token) {
		String rest = text.toString();
		StringBuilder result = new StringBuilder();
		int start, end;
		// Pairs are taken in order: "a /1 b /1 c" with token "/1 " gives a, then marked b, then c.
		// A last token without a partner stays as text.
		while ((start = rest.indexOf(token)) >= 0
				&& (end = rest.indexOf(token, start + token.length())) >= 0) {
			result.append(rest, 0, start).append(MARK_START)
					.append(rest, start + token.length(), end).append(MARK_END);
			rest = rest.substring(end + token.length());
		}
		// When no pair is found, the same object comes back, not a copy.
		return result.length() == 0 ? text : result.append(rest).toString();
	}
}
