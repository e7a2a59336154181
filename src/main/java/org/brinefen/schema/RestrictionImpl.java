package org.brinefen.schema;

import java.util.Vector;

import org.brinefen.cml.AbstractCMLDocument;

public class RestrictionImpl extends SchemaBaseImpl {
	
	protected RestrictionImpl() {
	}
	
	protected RestrictionImpl(AbstractCMLDocument doc) {
		super("xsd:restriction", doc);
	}
	
	public String getClassTagName() {
		return "xsd:restriction";
	}

	/**
	 * The base type names this derives through: its own base, then the base of each named
	 * type's restriction, up to a name not in the type table or one already seen.
	 */
	public Vector getBaseVector() {
		Vector v = new Vector();
		String base = this.getAttribute("base");
		// A name already in v ends the walk, so a base cycle cannot loop. An absent base attribute
		// gives "" as the first entry.
		while (!v.contains(base)) {
			v.addElement(base);
			// Only restrictions are followed; a named type that derives by extension ends the
			// chain.
			SimpleComplexType sct = (SimpleComplexType) SimpleComplexType.typeTable.get(base);
			RestrictionImpl restriction = (sct == null) ? null : sct.getRestriction();
			if (restriction == null) {
				break;
			}
			base = restriction.getAttribute("base");
		}
		return v;
	}
}
