/*
 * Stand-in for the maker's engine bbs.framework, which can't be had: the keys of one press,
 * true while held (MIDP game actions; Enter is FIRE).
 */
package bbs.framework.helper;

public class BBSKeys {
	public boolean up;
	public boolean down;
	public boolean right;
	public boolean fire;
}
