package zalnetor;

/**
 * Orders the ends, then sorts the first two thirds, the last two thirds and the first two thirds
 * again.
 */
public class SortStooge extends Sort
{
    public SortStooge(Graph graph, int[] items)
    {
        super(graph, items);
    }
    @Override
    public void doSort()
    {
        sorter(0, items.length-1);
    }

    private void sorter(int fra, int til)
    {
        if(fra >= til)
            return;
        graph.increase(1,0);
        if(items[fra] > items[til])
        {
            graph.increase(0,1);
            graph.hilight(fra,til);
            graph.swap(fra,til);
            int tmp = items[fra];
            items[fra] = items[til];
            items[til] = tmp;
            graph.draw(items);
        }
        // A range of two is already done by ordering its ends.
        if(til-fra+1 > 2)
        {
            // Rounded down, but at least 1 from three items up, so each call shrinks the range.
            // Four items give a third of 1: 0 to 2, 1 to 3, then 0 to 2.
            int tredjedel = (til-fra+1)/3;
            sorter(fra, til-tredjedel);
            sorter(fra+tredjedel, til);
            sorter(fra, til-tredjedel);
        }
    }
}
