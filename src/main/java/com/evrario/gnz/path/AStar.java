package com.evrario.gnz.path;

import java.util.ArrayList;
import java.util.List;

/**
 * A* search over a grid of rows by columns, where a cell of 0 is walkable and any other value is
 * blocked. Units only walk down (row + 1), left and right (Zombie.setDirectionByNextNode), so
 * only those steps are tried and a target above the start is out of reach.
 */
public class AStar
{
	/**
	 * Row and column steps, down last: among cells of equal cost the latest found is expanded
	 * first, so a route goes straight down as far as it can before it turns.
	 */
	private static final int[][] STEPS = { { 0, -1 }, { 0, 1 }, { 1, 0 } };

	private int[][] _map;
	private int _rows;
	private int _cols;

	public AStar(int[][] map, int rows, int cols)
	{
		_map = map;
		_rows = rows;
		_cols = cols;
	}

	public int[][] getMap()
	{
		return _map;
	}

	/**
	 * Returns the cells from the start to the target, both included, or null when either lies
	 * outside the grid, the target is blocked or no route reaches it.
	 */
	public Path search(int fromRow, int fromCol, int toRow, int toCol)
	{
		// Only the target must be walkable. The start cell's own value is never read, so a unit on
		// a blocked cell can still route out.
		if (!isInside(fromRow, fromCol) || !isInside(toRow, toCol) || _map[toRow][toCol] != 0)
		{
			return null;
		}

		List<Node> open = new ArrayList<Node>();
		// Lets a found cell be looked up without scanning the open list.
		Node[][] opened = new Node[_rows][_cols];
		boolean[][] closed = new boolean[_rows][_cols];

		Node start = new Node(fromRow, fromCol, null);
		start.setH(distance(fromRow, fromCol, toRow, toCol));
		start.setF(start.getH());
		open.add(start);
		opened[fromRow][fromCol] = start;

		while (!open.isEmpty())
		{
			// A linear scan for the lowest F. With <=, the last of equal nodes wins, which is what
			// the order of STEPS relies on.
			Node current = open.get(0);
			for (Node node : open)
			{
				if (node.getF() <= current.getF())
				{
					current = node;
				}
			}
			open.remove(current);

			// The target is accepted when picked, not when first reached. With the distance never
			// overestimating, the route returned is a shortest one.
			if (current.getRow() == toRow && current.getCol() == toCol)
			{
				return toPath(current);
			}
			closed[current.getRow()][current.getCol()] = true;

			for (int[] step : STEPS)
			{
				int row = current.getRow() + step[0];
				int col = current.getCol() + step[1];
				if (!isInside(row, col) || _map[row][col] != 0 || closed[row][col])
				{
					continue;
				}

				int g = current.getG() + 1;
				Node node = opened[row][col];
				if (node == null)
				{
					node = new Node(row, col, current);
					node.setH(distance(row, col, toRow, toCol));
					open.add(node);
					opened[row][col] = node;
				}
				else if (g < node.getG())
				{
					// The node stays in the open list with its lower cost; only its parent and
					// costs change.
					node.setParentNode(current);
				}
				else
				{
					continue;
				}
				node.setG(g);
				node.setF(g + node.getH());
			}
		}
		return null;
	}

	private boolean isInside(int row, int col)
	{
		return row >= 0 && row < _rows && col >= 0 && col < _cols;
	}

	private static int distance(int fromRow, int fromCol, int toRow, int toCol)
	{
		return Math.abs(toRow - fromRow) + Math.abs(toCol - fromCol);
	}

	private static Path toPath(Node end)
	{
		List<PathNode> nodes = new ArrayList<PathNode>();
		for (Node node = end; node != null; node = node.getParentNode())
		{
			// Inserting at the front turns the target-to-start parent chain into start-to-target
			// order.
			nodes.add(0, PathNode.getPathNode(node.getRow(), node.getCol()));
		}
		Path path = new Path();
		path.setNodes(nodes);
		return path;
	}
}
