/*
 * Walks a Path like a cursor: getNextNode returns the node at the current index and then moves on.
 * isFirstNode is true only before the first call. isLastNode is true when the next call will
 * return the final node; on a three-node path that is after two calls. The over flag is separate,
 * and only callers set it.
 */
package com.evrario.gnz.path;

public class PathWrapper
{
	public PathWrapper(Path path)
	{
		_path = path;
	}

	public boolean isFirstNode()
	{
		return _currentIndex == 0;
	}

	public boolean isLastNode()
	{
		return _currentIndex == this._path.size() - 1;
	}

	public PathNode getNextNode()
	{
		PathNode node = this._path.getNode(_currentIndex);
		_currentIndex++;
		return node;
	}

	public boolean isOver()
	{
		return _isOver;
	}

	public void over()
	{
		_isOver = true;
	}

	public void setOver(boolean over)
	{
		_isOver = over;
	}

	public PathNode getLastNode()
	{
		PathNode node = _path.getNode(_path.size() - 1);
		return node;
	}

	private int _currentIndex = 0;
	private boolean _isOver = false;
	private Path _path;
}
