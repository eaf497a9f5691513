/*
 * Stores int[] states in an unbalanced binary search tree; add walks down from the root and
 * returns false when a state compares equal to an existing node.
 */
package eplist;

class BT {
	BTN root = null;
	public BT() {
		
	}
	public boolean add(int[] state) {
		BTN btn = new BTN(state);
		if (root == null) {
			root = btn;
			return true;
		}
		// Walk down the tree; an equal state is rejected
		BTN traverse = root;
		while (traverse != null) {
			// The existing node is compared against the new one: negative sends it left, positive
			// right.
			int diff = traverse.compareTo(btn);
			if (diff < 0) {
				if (traverse.left == null) {
					traverse.left = btn;
					return true;
				}
				traverse = traverse.left;
			} else if (diff > 0) {
				if (traverse.right == null) {
					traverse.right = btn;
					return true;
				}
				traverse = traverse.right;
			}
			else return false;
		}
		return true;
	}
}
