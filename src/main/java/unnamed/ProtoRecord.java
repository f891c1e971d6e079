/*
 * Protocol-buffer style message with six optional fields numbered 1 to 6: two strings, two longs,
 * a boolean and an int. Each field has a presence flag that only mergeFrom sets, and writeTo and
 * computeSize include only flagged fields. Values assigned directly to the public fields are
 * therefore neither written nor counted. computeSize stores its total in cachedSize, which
 * getSerializedSize returns after recomputing.
 */
package unnamed;

import java.io.IOException;

public final class ProtoRecord extends ProtoMessage
{
  private boolean hasName;
  private boolean hasDescription;
  private boolean hasFirstLong;
  private boolean hasSecondLong;
  private boolean hasFlag;
  private boolean hasNumber;
  public String name = "";
  public String description = "";
  public long firstLong = 0L;
  public long secondLong = 0L;
  public boolean flag = false;
  public int number = 0;
  /**
   * -1 means no size has been computed yet; getSerializedSize computes it afresh on each call.
   */
  private int cachedSize = -1;

  @Override
  public final void writeTo(CodedOutput output)
    throws IOException
  {
    if (hasName)
      output.writeString(1, name);
    if (hasDescription)
      output.writeString(2, description);
    if (hasFirstLong)
      output.writeLong(3, firstLong);
    if (hasSecondLong)
      output.writeLong(4, secondLong);
    if (hasFlag)
      output.writeBool(5, flag);
    if (hasNumber)
      output.writeInt(6, number);
  }

  @Override
  public final int computeSize()
  {
    // The first present field assigns instead of adding, which gives the same sum because i starts
    // at 0.
    int i = 0;
    if (hasName)
      i = 0 + CodedOutput.computeStringSize(1, name);
    if (hasDescription)
      i += CodedOutput.computeStringSize(2, description);
    if (hasFirstLong)
      i += CodedOutput.computeLongSize(3, firstLong);
    if (hasSecondLong)
      i += CodedOutput.computeLongSize(4, secondLong);
    // a boolean takes its tag plus one byte
    if (hasFlag)
      i += 1 + CodedOutput.computeTagSize(5);
    if (hasNumber)
      i += CodedOutput.computeIntSize(6, number);
    cachedSize = i;
    return i;
  }

  @Override
  public final ProtoMessage mergeFrom(CodedInput input)
  {
    while (true)
    {
      // A tag is the field number shifted left by 3, combined with the wire type. For example, 10
      // = 1<<3|2 is a length-delimited string, 24 = 3<<3|0 is a varint and 48 = 6<<3|0 is a
      // varint.
      int i = input.readTag();
      switch (i)
      {
      default:
        // unknown fields are skipped; reading stops when one cannot be
        if (input.skipField(i))
          continue;
      // Tag 0 marks the end of input and returns the message. The default case also falls through
      // to here when skipField returns false.
      case 0:
        return this;
      case 10:
        String nameValue = input.readString();
        hasName = true;
        name = nameValue;
        // break leaves only the switch, so the loop goes on to read the next tag.
        break;
      case 18:
        String descriptionValue = input.readString();
        hasDescription = true;
        description = descriptionValue;
        break;
      case 24:
        long firstValue = input.readLong();
        hasFirstLong = true;
        firstLong = firstValue;
        break;
      case 32:
        long secondValue = input.readLong();
        hasSecondLong = true;
        secondLong = secondValue;
        break;
      case 40:
        boolean flagValue = input.readBool();
        hasFlag = true;
        flag = flagValue;
        break;
      case 48:
        int numberValue = input.readInt();
        hasNumber = true;
        // As the last case, this falls off the end of the switch and loops like the others.
        number = numberValue;
      }
    }
  }

  @Override
  public final int getSerializedSize()
  {
    // The return value is dropped because computeSize has already stored the same total in
    // cachedSize.
    computeSize();
    return cachedSize;
  }
}
