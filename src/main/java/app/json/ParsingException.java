/*
 * Unchecked JsonParseException for parse failures, built from a cause, a message, or a message
 * with a text ParseException.
 */
package app.json;

import com.google.gson.JsonParseException;
import java.text.ParseException;

public final class ParsingException extends JsonParseException {

	public ParsingException( Exception cause ) 
	{
		super( cause );
	}

	public ParsingException( String message ) 
	{
		super( message );
	}

	public ParsingException( String message, ParseException cause ) 
	{
		super( message, cause );
	}

}
