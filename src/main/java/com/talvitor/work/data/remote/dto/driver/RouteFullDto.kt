package com.talvitor.work.data.remote.dto.driver

/** A route with all its points, as "logistician/routes/{routeId}" returns it. */
typealias RouteFullDto = RouteOutDto

/** A delivery request as "logistician/requests/{requestId}" returns it. */
typealias DeliveryRequestOutDto = DriverRequestListOutDto
