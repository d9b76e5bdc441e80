/*
 * Stand-in for the maker's engine bbs.framework, which can't be had: string helpers that CLDC
 * lacks.
 */
package bbs.framework.helper;

import java.util.Vector;

public class BBSFunctions {
	/** The parts between separators, e.g. "10/50" gives "10" and "50". */
	public static String[] splitString(String s, String sep) {
		Vector parts = new Vector();
		int from = 0;
		for (int at = s.indexOf(sep); at >= 0; at = s.indexOf(sep, from)) {
			parts.addElement(s.substring(from, at));
			from = at + sep.length();
		}
		parts.addElement(s.substring(from));
		String[] ret = new String[parts.size()];
		parts.copyInto(ret);
		return ret;
	}
}
