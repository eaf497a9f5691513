package zalnetor;

/**
 * Repeatedly pulls the smallest value not below the last placed value into the next slot.
 */
public class SortEd extends Sort
{
    public SortEd(Graph graph, int[] items)
    {
        super(graph, items);
    }
    @Override
    public void doSort()
    {
        int grense = Integer.MIN_VALUE;
        for(int a=0; a<items.length; a++)
        {
            int addp = finnMinsteOver(a,grense);
            if(a != addp)
            {
                graph.increase(0,1);
                graph.hilight(a,addp);
                graph.swap(a,addp);
                int tmp = items[a];
                items[a] = items[addp];
                items[addp] = tmp;
                graph.draw(items);
                // The threshold moves only when a swap happens; a duplicate of it still qualifies.
                grense = items[a];
            }
        }
    }

    /**
     * Returns the position of the smallest value from fra onward that is not below grense. Every
     * element scanned counts as one comparison.
     */
    private int finnMinsteOver(int fra, int grense)
    {
        int pos = -1;
        int best = Integer.MAX_VALUE;

        for(;fra<items.length;fra++)
        {
            graph.increase(1,0);
            if(items[fra] < best)
                if(items[fra] >= grense)
                {
                    best = items[fra];
                    pos = fra;
                }
        }
        return pos;
    }
}
