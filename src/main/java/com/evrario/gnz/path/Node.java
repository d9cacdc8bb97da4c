/*
 * Stores a grid cell's row and column, a link to a parent Node (null accepted, kept as given), and
 * three integer scores G, H and F that callers set one by one; getF returns the stored F and never
 * computes it from G and H.
 */
package com.evrario.gnz.path;

class Node
{
	public Node(int row, int col, Node parentNode)
	{
		_row = row;
		_col = col;
		_parent = parentNode;
	}

	public int getRow()
	{
		return _row;
	}

	public void setRow(int x)
	{
		_row = x;
	}

	public int getCol()
	{
		return _col;
	}

	public void setCol(int y)
	{
		_col = y;
	}

	public Node getParentNode()
	{
		return _parent;
	}

	public void setParentNode(Node parentNode)
	{
		_parent = parentNode;
	}

	public int getG()
	{
		return _g;
	}

	public void setG(int g)
	{
		_g = g;
	}

	public int getH()
	{
		return _h;
	}

	public void setH(int h)
	{
		_h = h;
	}

	public int getF()
	{
		return _f;
	}

	public void setF(int f)
	{
		_f = f;
	}

	private int _f;
	private int _g;
	private int _h;
	private int _row;
	private int _col;
	private Node _parent;
}
