/*
 * Keeps one shared instance per grid position: getPathNode returns the cached node stored under
 * the key row*100+col, and creates it on first request; for example, row 3 and col 7 use key 307.
 */
package com.evrario.gnz.path;

import java.util.HashMap;

public class PathNode
{
	private PathNode()
	{
	}

	public static PathNode getPathNode(int row, int col)
	{
		PathNode ret = _pathNodeMap.get(row * 100 + col);
		if (ret == null)
		{
			ret = new PathNode();
			ret.row = row;
			ret.col = col;
			_pathNodeMap.put(row * 100 + col, ret);
		}
		return ret;
	}

	private static HashMap<Integer, PathNode> _pathNodeMap = new HashMap<Integer, PathNode>();

	public int col;
	public int row;
}
