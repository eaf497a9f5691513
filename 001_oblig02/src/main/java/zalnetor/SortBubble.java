/*
 * Each pass carries the largest remaining value to the end of the range, so the range shrinks by
 * one per pass, and the sort stops early after a pass with no swap.
 */
package zalnetor;

/**
 * Swaps neighbours that are out of order until a pass swaps none.
 */
public class SortBubble extends Sort
{
    public SortBubble(Graph graph, int[] items)
    {
        super(graph, items);
    }
    @Override
    public void doSort()
    {
        boolean byttet = true;
        // slutt is the last index not yet in place, so an already sorted array costs one pass of
        // length-1 comparisons.
        for(int slutt=items.length-1; slutt>0 && byttet; slutt--)
        {
            byttet = false;
            for(int a=0; a<slutt; a++)
            {
                // Every sort here adds to the first argument for each comparison and to the second
                // for each swap.
                graph.increase(1,0);
                if(items[a] > items[a+1])
                {
                    graph.increase(0,1);
                    graph.hilight(a,a+1);
                    graph.swap(a,a+1);
                    int tmp = items[a];
                    items[a] = items[a+1];
                    items[a+1] = tmp;
                    graph.draw(items);
                    byttet = true;
                }
            }
        }
    }
}
