package unnamed;

import com.fenrelor.syb.model.H5AnnouncementInfo;

import java.util.Comparator;

// show type 4 sorts last; the others by rank, highest first
public final class AnnouncementComparator implements Comparator {
    public AnnouncementComparator() {
    }

    public final int compare(Object first, Object second) {
        H5AnnouncementInfo firstInfo = (H5AnnouncementInfo)first;
        H5AnnouncementInfo secondInfo = (H5AnnouncementInfo)second;

        // Starts at 1 (0 when both are show type 4), and a first argument of show type 4 keeps that value.
        int result = secondInfo.getShowType() == 4 ? 0 : 1;
	if(firstInfo.getShowType() != 4)
	{
	    if(secondInfo.getShowType() == 4)
            {
                result = -1;
	    } else
            {
                // Higher rank sorts first. For example, rank 5 against rank 3 gives -1, and equal
                // ranks give 0.
                if(firstInfo.getRank() >= secondInfo.getRank())
    		{
                    if(firstInfo.getRank() > secondInfo.getRank())
                    {
                        result = -1;
		    } else
                    {
                        result = 0;
                    }
    		} else
                {
                    result = 1;
                }
	    }
        }
        return result;
    }
}
