/*
 * Walks a ZBar chain of decoded symbols as a Java Iterator, holding the symbol that next() will
 * return and advancing through each symbol's native link.
 */
package barcode;

import java.util.Iterator;
import java.util.NoSuchElementException;

import net.sourceforge.zbar.Symbol;

public class SymbolIterator implements Iterator<Symbol>
{
    public Symbol current;
    public SymbolIterator (Symbol current)
    {
        this.current = current;
    }

    public Symbol next ()
    {
        Symbol sym = current;
        if(sym == null)
            throw(new NoSuchElementException("access past end of SymbolIterator"));

        long next = sym.next();
        // A zero handle marks the end of the chain, which makes hasNext false.
        current = (next == 0) ? null : new Symbol(next);
        return(sym);
    }

    public boolean hasNext ()
    {
        return(current != null);
    }

    public void remove ()
    {
        throw(new UnsupportedOperationException("SymbolIterator is immutable"));
    }
}
