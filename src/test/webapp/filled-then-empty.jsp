<%@ page isELIgnored="true" import="java.util.*" %>
<%@ taglib uri="/WEB-INF/webos.tld" prefix="webos" %>
<%
	pageContext.setAttribute("customers", Arrays.asList("Ann", "Bob"));
	pageContext.setAttribute("nobody", new ArrayList());
	List list = null;
%>
<webos:table list="${customers}"><webos:column>X</webos:column></webos:table>
<webos:table list="${nobody}"><webos:column>X</webos:column></webos:table>
