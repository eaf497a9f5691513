/*
 * A random compare-and-swap loop. sortert scans the whole array before every try, so each try
 * costs that scan plus one comparison, and the number of tries has no fixed bound.
 */
package zalnetor;

/**
 * Compares two random positions and swaps them when they are out of order, until the whole array
 * is sorted.
 */
public class SortWut extends Sort
{
    public SortWut(Graph graph, int[] items)
    {
        super(graph, items);
    }
    @Override
    public void doSort()
    {
        while(!sortert())
        {
            // a and b can be the same index. The comparison is then counted but never leads to a
            // swap.
            int a = Toolkit.rand(items.length);
            int b = Toolkit.rand(items.length);
            // With a before b, a swap only moves the larger value to the right, so each swap
            // lowers the number of out-of-order pairs.
            if(a > b)
            {
                int tmp = a;
                a = b;
                b = tmp;
            }
            graph.increase(1,0);
            if(items[a] > items[b])
            {
                graph.increase(0,1);
                graph.hilight(a,b);
                graph.swap(a,b);
                int tmp = items[a];
                items[a] = items[b];
                items[b] = tmp;
                graph.draw(items);
            }
        }
    }

    private boolean sortert()
    {
        // Arrays of length 0 or 1 count as sorted, so doSort returns at once for them.
        for(int a=1; a<items.length; a++)
            if(items[a-1] > items[a])
                return false;
        return true;
    }
}
