// Sample configuration for RenderPage: the keys the data resource page reads.
skin.layout = 'main'
contextPath = '/datahub'
bie.baseURL = 'http://localhost:8081/bie'
disableLoggerLinks = 'false'
disableOverviewMap = false
speciesListToolUrl = 'http://localhost:8082/lists/speciesListItem/list/'
biocacheServicesUrl = 'http://localhost:8083/biocache-service'
grails.serverURL = 'http://localhost:8080/datahub'
mdba.mdbaDataHubFilter = 'data_hub_uid:dh1'
loggerURL = 'http://localhost:8084/logger'
