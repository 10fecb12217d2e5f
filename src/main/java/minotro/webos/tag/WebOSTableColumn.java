/*
 * Wraps its body in a table cell by writing an opening td before the body and a closing td after
 * it; inside a tag whose body is buffered, the page writer is that buffer, so the cell lands there
 * too.
 */
package minotro.webos.tag;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyTagSupport;

public class WebOSTableColumn extends BodyTagSupport {  

	public int doStartTag() throws JspException {
		StringBuffer html = new StringBuffer();
		html.append("    <td>\n");
        try {
            pageContext.getOut().write(html.toString());
            // the body goes straight to the current writer, between the two cell tags
            return EVAL_BODY_INCLUDE;
        }
        catch(IOException ioe) {
            throw new JspException(ioe.getMessage());
        }
	}

    public int doEndTag() throws JspTagException {
        StringBuffer html = new StringBuffer();
        html.append("    </td>\n");
        try {
            pageContext.getOut().write(html.toString());
            // EVAL_PAGE lets the rest of the page run
            return EVAL_PAGE;
        }
        catch(IOException ioe) {
            throw new JspTagException(ioe.getMessage());
        }
    }
 }
