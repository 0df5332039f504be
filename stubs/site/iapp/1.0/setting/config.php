<!-- Stand-in for the site's web settings, served by python3 -m http.server 8765 from stubs/site -->
<config>
	<facebookApiKey>stand-in-key</facebookApiKey>
</config>
