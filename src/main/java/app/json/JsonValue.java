package app.json;

import java.math.BigInteger;
import com.google.gson.JsonElement;
import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.LazilyParsedNumber;

/**
 * Wraps one JSON primitive. After setValue the value is a String, Boolean or Number, and a
 * Character is stored as a one-character String.
 */
public final class JsonValue extends JsonElement {
	
	/**
	 * These are the types setValue accepts besides Number and String.
	 */
	public static final Class<?>[] PRIMITIVE_TYPES = {
            int.class, long.class, short.class, float.class,
            double.class, byte.class, boolean.class, char.class,
            Integer.class, Long.class, Short.class, Float.class,
            Double.class, Byte.class, Boolean.class, Character.class
    };
	
	public Object value;														// Either a String, a Number or a Boolean, declared as Object to prevent rewrapping values 

	public JsonValue( Boolean bool ) 
	{ 
		setValue( bool ); 
	}
	public JsonValue( Number number ) 
	{ 
		setValue( number ); 
	}
	public JsonValue( String string ) 
	{ 
		setValue( string ); 
	}
	
	/**
	 * The value is never changed after construction, so the copy is this instance.
	 */
	@Override
	public JsonValue deepCopy()
	{
		return this;
	}

	public static boolean isIntegral( JsonValue primitive ) 
	{
		Object p = primitive.value;
		if( p instanceof Number )
		{
			Number n = (Number) p;
			// BigInteger counts as integral, so equals compares it through longValue like the
			// smaller types.
			return n instanceof BigInteger || n instanceof Long || n instanceof Integer || n instanceof Short || n instanceof Byte;
		}
		return false;
	}

	@Override
	public boolean equals( Object obj ) {
		if( this == obj )
		{
			return true;
		}
		if( obj == null || obj.getClass() != JsonValue.class )
		{
			return false;
		}
		JsonValue other = (JsonValue) obj;
		if( value == null )
		{
			return other.value == null;
		}
		// This runs before the double path, so Integer 5 and Long 5 compare equal through
		// longValue.
		if( isIntegral( this ) && isIntegral( other ) )
		{
			
			// Integral values are simple - just check whether the long values are the same
			return getAsNumber().longValue() == other.getAsNumber().longValue();
		}
		if( value instanceof Number && other.value instanceof Number )
		{
			
			// Non-integral values are compared as doubles, with two NaNs counting as equal
			double a = getAsNumber().doubleValue();
			double b = other.getAsNumber().doubleValue( );
			// With this rule Integer 1 and Double 1.0 are equal, because both become 1.0.
			return a == b || (Double.isNaN( a ) && Double.isNaN( b ));
		}
		
		// String and Boolean - standard .equals() is fine
		return value.equals( other.value );
	}

	@Override
	public String getAsString() 
	{
		if( value instanceof Number )
		{
			return getAsNumber().toString( );
		}
		else if( value instanceof Boolean )
		{
			return Boolean.toString( (Boolean) value );
		}
		else
		{
			return (String) value;
		}
	}

	
	public boolean getAsBoolean() 
	{
		if( value instanceof Boolean )
		{
			return (Boolean) value;
		}
		else
		{
			// Any value that is not a Boolean is true only when its text is "true", ignoring case.
			// A number always gives false.
			return Boolean.parseBoolean( getAsString( ) );
		}
	}

	@Override
	public int hashCode() 
	{
		if( value == null )
		{
			// A null value hashes to the constant 31.
			return 31;
		}
		
		// Using invariant with non-integral values requires that the hashcode be consistent with what .equals() does
		long l;
		if( isIntegral( this ) )
		{
			l = getAsNumber().longValue();
		}
		else if( value instanceof Number )
		{
			l = Double.doubleToLongBits( getAsNumber().doubleValue() );
		}
		else
		{
			return value.hashCode( );
		}
				
		// Folds 64 bits into 32, as Long.hashCode does. For example, l = 0x100000001 gives 0.
		return (int) (l ^ (l >>> 32));
	}

	public Number getAsNumber() 
	{
		// String values are returned wrapped, so numeric text such as "12" can be read as a
		// Number.
		return value instanceof String ? new LazilyParsedNumber( (String) value ) : (Number) value;
	}

	public void setValue(Object value) 
	{
		if( value instanceof Character )
		{
			
			// Convert characters to Strings in case this function is called with a Character
            char c = (Character) value;
            this.value = String.valueOf( c );
		}
		else
		{
			boolean validNumber = value instanceof Number;
			if( !validNumber && value instanceof String )
			{
				validNumber = true;
			}
			if( !validNumber )
			{
				// A null argument reaches this line and throws NullPointerException, so every
				// constructor rejects null too.
				Class<?> currentClass = value.getClass();
				for( Class<?> c : PRIMITIVE_TYPES )
				{
					if( c.isAssignableFrom( currentClass ) )
					{
						validNumber = true;
						break;	
					}
				}
			}
            // Only Number, String and the PRIMITIVE_TYPES entries pass this check.
            $Gson$Preconditions.checkArgument( validNumber );
            this.value = value;
		}
	}

}
