/*
 * Holds note data for an upper staff (High/Hight fields) and a lower staff (Low fields): key
 * arrays where -1 is an empty slot, counts, and guidorect bounds. getRelStaff picks a staff from
 * those fields, and getEffectiveRect follows its choice.
 */
package dramebex;

public class SVGMidiKeyList
{
    public int[] endBeatCountHigh;
    public int[] endBeatCountLow;
    public int[] voiceNumHigh;
    public int[] voiceNumLow;
    public int beatCount;
    public int lianYin;
    public int index;
    public int line;
    public guidorect rectStaffLow;
    public guidorect rectStaffHight;
    public int page;
    public int listCountHigh;
    public int listCountLow;
    public int topMin;
    public guidorect[] rectFutouHightList;
    public guidorect[] rectFutouLowList;
    public int rectFutouHightListCount;
    public int rectFutouLowListCount;
    public int[] midiKeyHigh;
    public int[] midiKeyLow;

    public SVGMidiKeyList()
    {
        // line starts at 1 and the other counters at 0; arrays and rects stay null until assigned.
        beatCount = 0;
        lianYin = 0;
        index = 0;
        line = 1;
    }

    public void setIndex(int index)
    {
        this.index = index;
    }

    public boolean isNoteEmpty(int relstaff)
    {
        boolean empty = false;
        // Any value but 1, including 2 and -1, reads the lower lists.
        if(relstaff == 1)
        {
            if(rectFutouHightListCount == 0 || rectFutouHightList == null || rectFutouHightList.length == 0)
                empty = true;
        } else
        if(rectFutouLowListCount == 0 || rectFutouLowList == null || rectFutouLowList.length == 0)
            empty = true;
        return empty;
    }

    // 1 = upper staff, 2 = lower staff, -1 = no notes on either staff
    public int getRelStaff()
    {
        int relStaff = 1;
        if(listCountHigh > 0)
        {
            // With both counts positive, midiKeyLow[0], midiKeyHigh[0] and both rects are read, so
            // all of them must be set.
            if(listCountLow > 0 && midiKeyLow[0] != -1)
            {
                // Example: keys 60 high and 48 low, rectStaffHight.right 90 and rectStaffLow.right
                // 120 give 2; with 130 instead of 90 the result stays 1.
                if(midiKeyHigh[0] == -1 || rectStaffHight.right < rectStaffLow.right)
                    relStaff = 2;
            }
        } else
        if(listCountLow > 0)
            relStaff = 2;
        else
            relStaff = -1;
        return relStaff;
    }

    public guidorect getEffectiveRect()
    {
        // A result of -1 also returns rectStaffLow.
        return getRelStaff() != 1 ? rectStaffLow : rectStaffHight;
    }

    /**
     * A key of -1 marks an empty slot. Any relstaff other than 1 checks the lower staff. A null
     * array gives false.
     */
    public boolean hasMidikey(int relstaff)
    {
        if((relstaff != 1) ? (midiKeyLow == null) : (midiKeyHigh == null))
            return false;
        // Scans the full array length rather than listCountHigh or listCountLow, and returns at
        // the first key other than -1.
        for(int j = 0; j < (relstaff != 1 ? midiKeyLow.length : midiKeyHigh.length); j++)
            if((relstaff != 1) ? (midiKeyLow[j] != -1) : (midiKeyHigh[j] != -1))
                return true;

        return false;
    }
}
