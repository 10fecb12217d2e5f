<%@ page isELIgnored="true" %>
<%@ taglib uri="/WEB-INF/webos.tld" prefix="webos" %>
<webos:table><webos:column>X</webos:column></webos:table>
