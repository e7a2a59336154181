/*
 * Runs the tool on examples/units.xsd and checks four things: the wiki pages written to a
 * temporary directory, the object dump captured from standard output, the static type table and
 * base chains after a read, and which base a simpleContent element reports. Each test reads the
 * file again. The type table and heading counter are static, so state left by one test's reading
 * can still be seen by the next.
 */
package org.brinefen.schema;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Test;

public class SchemaDocumentTest {
	static final String SCHEMA = "examples/units.xsd";

	/**
	 * Decodes the whole page with the platform default charset.
	 */
	static String page(File dir, String name) throws Exception {
		return new String(Files.readAllBytes(new File(dir, name).toPath()));
	}

	@Test
	public void wikiPages() throws Exception {
		File dir = Files.createTempDirectory("wiki").toFile();
		SchemaDocument.main(new String[] {SCHEMA, dir.getPath()});
		// the named types' pages, and no page for an anonymous one
		assertEquals(3, dir.list().length);
		String units = page(dir, "CmlUnitsType");
		assertTrue(units.contains("= description =\n"));
		assertTrue(units.contains("Units of angle."));
		// The first and last positions agree, so the text appears exactly once on that page.
		assertEquals(units.indexOf("Units of angle."), units.lastIndexOf("Units of angle."));
		assertTrue(units.contains("xsd:enumeration value=radians"));
		String union = page(dir, "CmlUnitsOrNoneType");
		// The blank line between a heading and the tag comes from writeTag's leading newline.
		assertTrue(union.contains("== union of ==\n\nxsd:restriction base=unitsType"));
		assertTrue(union.contains("== and ==\n\nxsd:restriction base=xsd:string"));
		String rest = page(dir, "CmlSchemaComponents");
		assertFalse(rest.contains("Units of angle."));
		assertTrue(rest.contains("= sequence (0..*)  =\n"));
		assertTrue(rest.contains("= then =\n"));
		assertTrue(rest.contains("xsd:extension base=xsd:double"));
		// the heading level is back where it started
		assertEquals(0, SchemaBaseImpl.contentIndent);
	}

	@Test
	public void objectDump() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// main wraps System.out at call time, so its writer goes into this buffer; the finally
		// block restores the stream even if main throws.
		System.setOut(new PrintStream(bytes));
		try {
			SchemaDocument.main(new String[] {SCHEMA});
		} finally {
			System.setOut(out);
		}
		String dump = bytes.toString();
		assertTrue(dump.contains("RESTRICT: [xsd:restriction: null]EXTEND: null\nxsd:restriction base=xsd:string\n"));
		assertTrue(dump.contains("xsd:enumeration value=degrees"));
		assertTrue(dump.contains("xsd:restriction base=unitsType"));
	}

	@Test
	public void typeTableAndBaseChain() throws Exception {
		SchemaDocument doc = SchemaDocument.read(SCHEMA);
		SimpleComplexType units = (SimpleComplexType) SimpleComplexType.typeTable.get("unitsType");
		// the latest reading replaces the entry
		assertSame(doc, units.getRestriction().getOwnerDocument());
		assertTrue(SimpleComplexType.typeTable.containsKey("unitsOrNoneType"));
		// An anonymous type must not be stored under an empty name.
		assertFalse(SimpleComplexType.typeTable.containsKey(""));
		// The second xsd:restriction in document order, with base unitsType.
		RestrictionImpl anonymous = (RestrictionImpl) doc.getElementsByTagName("xsd:restriction").item(1);
		Vector chain = anonymous.getBaseVector();
		// unitsType is added, its entry's restriction gives xsd:string, and xsd:string has no
		// entry, so the loop ends.
		assertEquals("[unitsType, xsd:string]", chain.toString());
		// a loop stops at a name already seen
		units.getRestriction().setAttribute("base", "unitsType");
		// Now base unitsType is added, its restriction points back to unitsType, and the contains
		// check stops the loop.
		assertEquals("[unitsType]", anonymous.getBaseVector().toString());
	}

	@Test
	public void extensionBaseWins() throws Exception {
		SchemaDocument doc = SchemaDocument.read(SCHEMA);
		SimpleContentImpl content = (SimpleContentImpl) doc.getElementsByTagName("xsd:simpleContent").item(0);
		assertEquals("xsd:double", content.getBase());
		// createElement picks RestrictionImpl by tag, so the cast holds.
		RestrictionImpl restriction = (RestrictionImpl) doc.createElement("xsd:restriction");
		restriction.setAttribute("base", "xsd:string");
		content.appendChild(restriction);
		// An added restriction does not change the result while an extension is present.
		assertEquals("xsd:double", content.getBase());
		content.removeChild(content.getExtension());
		// Only after the extension is removed does the restriction's base come through.
		assertEquals("xsd:string", content.getBase());
	}
}
