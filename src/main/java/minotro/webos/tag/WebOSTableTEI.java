/*
 * Declares one scripting variable, list, typed java.util.List, for the table tag's pages.
 */
package minotro.webos.tag;

import javax.servlet.jsp.tagext.TagData;
import javax.servlet.jsp.tagext.TagExtraInfo;
import javax.servlet.jsp.tagext.VariableInfo;

public class WebOSTableTEI extends TagExtraInfo {

    @Override
    public VariableInfo[] getVariableInfo(TagData tagData) {
        VariableInfo scriptVars[] = new VariableInfo[1];
        // false means no new variable is declared; AT_BEGIN makes it visible from the start tag on
        scriptVars[0] =  
          new VariableInfo("list", "java.util.List", false, VariableInfo.AT_BEGIN);

        return scriptVars;
    }
    
}
