/*
 * Holds an ordered list of PathNode steps that starts empty. setNodes puts the caller's list
 * itself in place, so later changes made through either reference show in both. getNode throws for
 * any index outside 0 to size()-1.
 */
package com.evrario.gnz.path;

import com.solbelor.glengine3d.debug.Debug;

import java.util.ArrayList;
import java.util.List;

public class Path
{
	public Path()
	{
		_nodes = new ArrayList<PathNode>();
	}

	public void setNodes(List<PathNode> nodes)
	{
		_nodes = nodes;
	}

	public void addNode(PathNode node)
	{
		_nodes.add(node);
	}
	
	public int size(){
		return _nodes.size();
	}

	public PathNode getNode(int index)
	{
		PathNode node = _nodes.get(index);
		return node;
	}

	public void print()
	{
		for (PathNode node : _nodes)
		{
			Debug.err("Pathcol:" + node.col + ";row:" + node.row);
		}
	}

	private List<PathNode> _nodes;
}
