/*
 * Stand-in for the maker's engine bbs.framework, which can't be had: the story screen's type.
 * The game has no story screen.
 */
package bbs.framework.models;

public abstract class BBSStory {}
