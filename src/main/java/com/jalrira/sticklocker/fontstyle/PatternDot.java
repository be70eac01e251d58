/*
 * A point whose x and y share one int, linked to other dots through next. appendPathTo traces a
 * closed path that starts at this dot and follows the chain.
 */
package com.jalrira.sticklocker.fontstyle;

import android.graphics.Path;

public final class PatternDot
{
	// x is kept in the low 12 bits of packed, y in the next 12 bits
	public PatternDot(int packed)
	{
		this.packed = packed;
	}

	public final int getX()
	{
		return packed & 0xfff;
	}

	public final void appendPathTo(Path path)
	{
		path.moveTo(getX(), getY());
		// Stops at the end of the chain or at a dot equal to this one, so a circular chain ends
		// when it comes back to its start.
		for(PatternDot dot = next; dot != null && !equals(dot); dot = dot.next)
			path.lineTo(dot.getX(), dot.getY());

		path.lineTo(getX(), getY());
	}

	public final int getY()
	{
		// For example, packed 0x064032 gives x 0x032 (50) and y 0x064 (100).
		return (packed & 0xfff000) >>> 12;
	}

	@Override
	public final boolean equals(Object obj)
	{
		// Compares only x and y, ignoring next and any bits above the low 24.
		boolean flag;
		if(obj != null && (obj instanceof PatternDot))
		{
			PatternDot dot = (PatternDot)obj;
			if(dot.getX() == getX() && dot.getY() == getY())
				flag = true;
			else
				flag = false;
		} else
		{
			flag = false;
		}
		return flag;
	}

	public int packed;
	public PatternDot next;
}
